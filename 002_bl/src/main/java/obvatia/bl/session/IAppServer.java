/*
 * Declares what business code can ask of an application server. It can exchange heartbeats with
 * slaves and start or kill plant processes. It can look up module and system settings, user
 * profile data, version strings and connection details, and it holds the server log level. It also
 * writes process log lines, creates process job records and starts or stops timers. Only
 * signatures are declared, so behaviour, threading and any call order belong to the implementing
 * class.
 */
package obvatia.bl.session;

import obvatia.bl.applicationaccess.AbsLogProcessJob;
import obvatia.bl.applicationaccess.AbsLogProcessJobPart;
import obvatia.bl.applicationaccess.ContextAbsLogProcessJobCreation;
import obvatia.bl.applicationaccess.ReportServerCluster;
import obvatia.bl.applicationaccess.SysUserProfile;
import obvatia.callback.ICallbackManager;
import obvatia.exceptions.ServerArchipelException;
import obvatia.loadbalancer.IHeartBeat;
import obvatia.loadbalancer.IPlantProcess;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;

public interface IAppServer
{

    /**
     * Takes a heartbeat and returns one; whether the result is the same object or a new one is
     * decided by the implementation.
     */
    public IHeartBeat retrieveSlaveHeartBeat(IHeartBeat heartBeat);

    /**
     * Unlike killProcess, this declares ServerArchipelException, so callers must handle a failed
     * start as a checked exception.
     */
    public IHeartBeat startProcess(Timestamp requestedTimestamp, IPlantProcess processToStart, boolean switchAllServerToMaster) throws ServerArchipelException ;
    
    public IHeartBeat killProcess(long peokId);
    
    public boolean hasModule(String key, String value);

    /**
     * Unlike hasModule, this lookup declares ServerArchipelException, so callers must catch it
     * even when they only test for a value.
     */
    public String getModuleValue(String key, String value) throws ServerArchipelException;

    public void updateSysUsersInfo(long uniqueSessionLong, SysUserProfile userProfile) throws ServerArchipelException;

    public void buildSystemSettingsList()throws ServerArchipelException;

    public SysUserProfile getServerSysUserInfo();

    public String getFaxApiVersion() throws ServerArchipelException;

    public String getMailApiVersion() throws ServerArchipelException;

    public String getServerVersion(boolean withImplementationVersion, boolean withVersionConstants );

    public String getDatabaseCode();

    public String getApplicationServerName();

    public int getApplicationServerPort();

    public void setServerLogLevel(int newLevel);

    public int getServerLogLevel();

    public ICallbackManager getCallbackManager();

    /**
     * Three overloads write one process log line. The longer forms add a line id, or a line type
     * and a user link id, and all three declare ServerArchipelException.
     */
    public void writeAbsProcessLogLineToDB(long processId, String logLine) throws ServerArchipelException;

    public void writeAbsProcessLogLineToDB(long processId, String logLine, long lineId) throws ServerArchipelException;

    public void writeAbsProcessLogLineToDB(long processId,String logLine, int lineType, long userLinkId) throws ServerArchipelException;

    public AbsLogProcessJobPart createAbsLogProcessJobPart(AbsLogProcessJobPart logProcessJobPart) throws ServerArchipelException;

    public AbsLogProcessJobPart createAbsLogProcessJobPart(AbsLogProcessJobPart logProcessJobPart, long parentId) throws ServerArchipelException;

    /**
     * Four overloads build a job object from the job fields or from a creation context; unlike the
     * job-part methods, none declares a checked exception.
     */
    public AbsLogProcessJob createAbsLogProcessJobObject(String procDescr, long procUserId, long type, long parentJobId, String info) ;

    public AbsLogProcessJob createAbsLogProcessJobObject(String procDescr, long procUserId, long type, long parentJobId) ;

    public AbsLogProcessJob createAbsLogProcessJobObject(String procDescr, long procUserId, long type);

	public AbsLogProcessJob createAbsLogProcessJobObject( ContextAbsLogProcessJobCreation parentContext);
    
    public void testAllPrices() throws ServerArchipelException;

    /**
     * The result map is keyed by Long, so callers look up report servers with boxed ids.
     */
    public HashMap<Long, ReportServerCluster> buildListOfReportServers() throws ServerArchipelException;

    public void startTimers() throws ServerArchipelException;

    public void stopTimers() throws ServerArchipelException;

    /**
     * Returns a raw ArrayList, so the element type is not fixed by the signature and callers must
     * cast each element.
     */
    public ArrayList getAllServerProcesses() throws ServerArchipelException;

    public boolean checkForInternalProcessingBU(String internalProcBUId) throws ServerArchipelException;

    public boolean isLogoutWebMobileUser(UserSession userObjectSession) throws ServerArchipelException ;

    public void buildDebugSystemSettingsList() throws ServerArchipelException;

	public AbsLogProcessJob getAbsLogProcessJob(long intAbsLogProcessJobId)  throws ServerArchipelException ;
    
}
