/*
 * An empty serializable type with no members of its own.
 */
package obvatia.bl.applicationaccess;

import java.io.Serializable;

public class AbsLogProcessJobPart implements Serializable
{
}
