package obvatia.bl.pwb;

/**
 * A business error of the production workbench (scan stations), with a message for the user.
 */
public class PWBException extends Exception
{
	public PWBException(String message)
	{
		super(message);
	}
}
