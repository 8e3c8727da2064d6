/*
 * Contract for objects that keep prices and discounts per integer price type. Each type has a
 * current entry and a full list, and the object also carries active and inactive dates.
 */
package obvatia.bl.customer;

import java.sql.Date;
import java.util.ArrayList;

import obvatia.bl.PersistentObject;

/**
 * A business object that carries prices and discounts per price type.
 */
public interface IPriceParent
{
	/**
	 * These dates are java.sql.Date, not java.util.Date, as the imports show.
	 */
	public Date getDateActive();

	public Date getDateInactive();

	public void setCurrentPrice(int priceType, GenericPrice price);

	public void setCurrentDiscount(int priceType, GenericDiscount discount);

	public GenericPrice getCurrentPrice(int priceType);

	public GenericDiscount getCurrentDiscount(int priceType);

	public ArrayList<GenericPrice> getAllPrices(int priceType);

	public void setAllPrices(int priceType, ArrayList<GenericPrice> prices);

	public ArrayList getAllDiscounts(int priceType);

	public void setAllDiscounts(int priceType, ArrayList discounts);

	public boolean isPriceApplicable(int priceType, boolean hasUnderUse, boolean ssCOG);

	public boolean isDiscountApplicable(int priceType);

	public ArrayList getAllSalesPrices();

	public void setAllSalesPrices(ArrayList list);

	/**
	 * Same signature as PersistentObject.makeCopy, so a PersistentObject subclass already meets
	 * this method.
	 */
	public PersistentObject makeCopy();
}
