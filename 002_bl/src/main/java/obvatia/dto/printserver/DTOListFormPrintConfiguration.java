/*
 * Wraps a list that starts empty and is returned by reference, so callers fill or change it
 * through the getter.
 */
package obvatia.dto.printserver;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The form print configurations of a workstation.
 */
public class DTOListFormPrintConfiguration implements Serializable
{
	private ArrayList<DTOFormPrintConfiguration> listFormPrintConfiguration = new ArrayList<>();

	public ArrayList<DTOFormPrintConfiguration> getListFormPrintConfiguration()
	{
		return listFormPrintConfiguration;
	}
}
