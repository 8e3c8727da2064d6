package obvatia.bl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Base of every business object: its database ID and the flag that tells the server
 * what to do with it on save ('I' insert, 'U' update, 'D' delete, ' ' nothing).
 */
public abstract class PersistentObject implements Serializable
{
	private long id;
	private char dbFlag = ' ';

	public PersistentObject(long id)
	{
		this.id = id;
	}

	public long getID()
	{
		return id;
	}

	public char getDbFlag()
	{
		return dbFlag;
	}

	public void setDbFlag(char dbFlag)
	{
		this.dbFlag = dbFlag;
	}

	public abstract void fillDefaultValues();

	/**
	 * A deep copy of this object, marked for insert.
	 */
	public PersistentObject makeCopy()
	{
		PersistentObject copy = deepCopy(this);
		copy.setDbFlag('I');
		return copy;
	}

	/**
	 * A deep copy (through serialization) of a serializable object.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Serializable> T deepCopy(T object)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes))
			{
				out.writeObject(object);
			}
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
			{
				return (T) in.readObject();
			}
		}
		catch (IOException | ClassNotFoundException e)
		{
			throw new IllegalStateException("Cannot copy " + object, e);
		}
	}
}
