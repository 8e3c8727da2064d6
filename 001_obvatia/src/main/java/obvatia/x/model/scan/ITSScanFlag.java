/*
 * Callback through which FlagsPanel tells its parent form that a flag was declined.
 */
package obvatia.x.model.scan;

public interface ITSScanFlag {

	void setFlagNotAccepted(boolean flagNotAccepted);

	void setScanNotPossible(boolean scanNotPossible);

}
