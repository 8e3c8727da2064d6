package obvatia.exceptions;

/**
 * Thrown by the application server when a call cannot be carried out.
 */
public class ServerArchipelException extends Exception
{
	public ServerArchipelException(String message)
	{
		super(message);
	}
}
