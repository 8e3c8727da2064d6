/*
 * Holds one emblem template's stored data: its code, description, owning customer, flags for
 * active, rent, embroidery and name-label printing, its template lines, prep-charge prices, emblem
 * and label totals, and the contract it is linked to. It also serves as a price parent with
 * exactly one current price and one price list. The price type passed into those calls is ignored,
 * and discount calls do nothing or return null. Both constructors pass through the id constructor,
 * which sets defaults after the superclass has been built. makeCopy builds on the superclass copy
 * and then flags the copied template's lines for insert.
 */
package obvatia.bl.garment;

import obvatia.bl.PersistentObject;
import obvatia.bl.customer.Customer;
import obvatia.bl.customer.GenericDiscount;
import obvatia.bl.customer.GenericPrice;
import obvatia.bl.customer.IPriceParent;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class EmblemTemplate extends PersistentObject implements IPriceParent {
		
	public static final String CODE = "code";
	public static final String DESCRIPTION = "description";
	public static final String CUSTOMER = "customer";
	public static final String ACTIVE = "active";	
	public static final String RENTEMBLEM = "rentemblem";

	private String code;
	private String description;
    private Customer customer;
    boolean printnamelabel;
    private IPOPrice prepChargePrice;
    private double totalAmountEmblems;
    private double totalAmountCodeLabels;
    private double totalAmountNameLabels;
    /**
     * With the wildcard type a caller can store a list of any EmblemTemplateLine subtype, but
     * nothing can be added through this reference. makeCopy only reads these elements and casts
     * them.
     */
    ArrayList<? extends EmblemTemplateLine> emblems;
    ArrayList prepChargePrices;
    private boolean active;
    private boolean rentEmblem;
    private GenericPrice price;
    private ArrayList<GenericPrice> allPrices;
    private boolean embroidery;
    private String contractConnectedDescription;
	private String contractConnectedCode;
    private long contractConnectedID;
			
	public EmblemTemplate()
	{
        // Delegating with id -1 makes the no-argument constructor run the same default setup as
        // the id constructor.
        this(-1L);
        
	}
    
	public EmblemTemplate(long id) {
		
		super(id);
		// This runs after super(id), so the defaults apply on top of whatever the superclass
		// constructor set. A new template therefore starts active, with empty code and
		// description.
		fillDefaultValues();
	}
    
    
	public String getCode()
	{
		return code;
	}
	public void setCode(String code)
	{
		this.code = code;
	}
    
	public String getDescription()
	{
		return description;
	}
	public void setDescription(String description)
	{
		this.description = description;
	}
    
    public Customer getCustomer() {
        return customer;
    }
    

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
    
    public void setPrintNameLabel(boolean b)
    {
        printnamelabel = b;
    }
    
    public boolean isPrintNameLabel()
    {
        return printnamelabel;
    }

    public void setActive( boolean b )
    {
        active = b;
    }
    
    public boolean isActive()
    {
        return active;
    }
    
    public void setRentEmblem(boolean b)
    {
        rentEmblem = b;
    }
    
    public boolean isRentEmblem()
    {
        return rentEmblem;
    }
    
    public void setPrepChargePrice(IPOPrice price)
    {
        prepChargePrice = price;
        
    }
    
    public IPOPrice getPrepChargePrice()
    {
        return prepChargePrice;
    }
        
    public void setTotalAmountEmblems(double am) {
        totalAmountEmblems = am;
    }

    public double getTotalAmountEmblems() {
        return totalAmountEmblems;
    }
    
    public void setTotalAmountCodeLabels(double am) {
        totalAmountCodeLabels = am;
    }

    public double getTotalAmountCodeLabels() {
        return totalAmountCodeLabels;
    }
    
    public void setTotalAmountNameLabels(double am) {
        totalAmountNameLabels = am;
    }

    public double getTotalAmountNameLabels() {
        return totalAmountNameLabels;
    }
    
    public void setAllEmblems( ArrayList<? extends EmblemTemplateLine> emblems )
    {
        this.emblems = emblems;
    }
    
    public ArrayList<? extends EmblemTemplateLine> getAllEmblems()
    {
        return emblems;
    }
    
    public void setAllPrepChargePrices(ArrayList prices)
    {
        prepChargePrices = prices;
    }
    
    public ArrayList getAllPrepChargePrices()
    {
        return prepChargePrices;
    }

    @Override
	public void fillDefaultValues() {
				
		// Only these fields are reset. Totals, prices, lists and contract fields keep their
		// current values, which on a new object are the Java defaults of 0.0, null or 0. Setting
		// code and description to empty strings makes getDetailStrDesc return " " rather than
		// "null null".
		code = "";
		description ="";
        customer = null;
        printnamelabel = false;
        active = true;
        rentEmblem = false;
        embroidery = false;
	}   
    
    @Override
	public PersistentObject makeCopy()
	{
		EmblemTemplate emblemtemplate = (EmblemTemplate) super.makeCopy();
        
        // The emblem list stays null until setAllEmblems is called, so a copy with no lines is
        // returned unchanged.
        if(emblemtemplate.getAllEmblems() != null)
        {
            Iterator it = emblemtemplate.getAllEmblems().iterator();
            while(it.hasNext())
            {
                EmblemTemplateLine etl = (EmblemTemplateLine) it.next();
                // lines without a product carry their own price; mark it for insert along with the copy
                if( etl.getProduct() == null && etl.getPrice() != null )
                {
                    // The line's own price is wrapped in a one-element list under key 7 in a fresh
                    // table. This replaces any price table the line already had.
                    etl.getPrice().setDbFlag('I');
                    Hashtable prices = new Hashtable();
                    ArrayList allPrices = new ArrayList();
                    allPrices.add(etl.getPrice());
                    prices.put(7, allPrices);
                    etl.setAllPrices(prices);
                }
                // Every line is flagged 'I' whether or not it has a product. Only the product-less
                // lines that have a price also get their price rebuilt.
                etl.setDbFlag('I');
            }    
        }

		return emblemtemplate;
	}
    
    @Override
	public String toString()
	{
		// The customer appears only as its ID, or "null" when unset. Totals, lines, prices and
		// contract fields are left out of the text.
		return "EmblemTemplate: ID=" + getID() + 
        ",code=" + code +
        ",description=" + description +
        ",customer=" + (customer == null ? "null" : String.valueOf(customer.getID())) + "," +
        "active=" + active + "," + 
        "rentEmblem=" + rentEmblem + "," + 
        "embroidery=" + embroidery;
	}

    @Override
    public Date getDateActive() {
        // Always null, because the template stores no activity dates. The same holds for
        // getDateInactive below.
        return null;
    }

    @Override
    public Date getDateInactive() {
        return null;
    }    

    
    @Override
    public void setCurrentPrice(int priceType, GenericPrice price) {
        setPrice(price);
    }

    @Override
    public void setCurrentDiscount(int i, GenericDiscount discount) {
        // Discounts are not stored, so this call discards its input.
        return;
    }

    @Override
    public ArrayList<GenericPrice> getAllPrices(int priceType) {
        return getAllPrices();
    }

    @Override
    public ArrayList getAllDiscounts(int priceType) {
        return null;
    }

    @Override
    public void setAllPrices(int priceType, ArrayList<GenericPrice> prices) {
        setAllPrices(prices);
    }

    @Override
    public void setAllDiscounts(int priceType, ArrayList discounts) {
        return;
    }
    
    @Override
    public boolean isPriceApplicable(int priceType, boolean hasUnderUse, boolean ssCOG) {
        // Always true, whatever the price type or flags, since the template has no conditions for
        // a price to apply.
        return true;
    }

    @Override
    public boolean isDiscountApplicable(int priceType) {
        return true;
    }

    @Override
    public GenericDiscount getCurrentDiscount(int priceType) {
        // Always null, matching setCurrentDiscount, which keeps nothing.
        return null;
    }


    @Override
    public GenericPrice getCurrentPrice(int priceType) {
        // Returns the same field that setCurrentPrice writes, whatever the type. A price set under
        // one type is read back under any other.
        return getPrice();
    }

    public void setPrice(GenericPrice price) {
        this.price = price;
    }

    public GenericPrice getPrice() {
        return price;
    }

    public void setAllPrices(ArrayList<GenericPrice> allPrices) {
        this.allPrices = allPrices;
    }

    public ArrayList<GenericPrice> getAllPrices() {
        return allPrices;
    }
    
    /**
     * For code "E12" and description "Logo", this returns "E12 Logo".
     */
    public String getDetailStrDesc()
    {
        return code + " " + getDescription();        
    }
    
    public void setEmbroidery( boolean embroidery )
    {
        this.embroidery = embroidery;
    }
    
    public boolean isEmbroidery()
    {
        return embroidery;
    }

    @Override
    public ArrayList getAllSalesPrices() {
        return null;
    }

    @Override
    public void setAllSalesPrices(ArrayList list) {
        
    }
    
    /**
     * Unlike code and description, the contract fields are not set by fillDefaultValues. They stay
     * null until their setters are called.
     */
    public String getContractDescription()
    {
        return contractConnectedDescription;
    }
    
    public String getContractCode()
    {
        return contractConnectedCode;
    }
    
    public void setContractCode(String contractCode)
    {
        this.contractConnectedCode = contractCode;
    }
    
    public void setContractDescription(String contractDescription)
    {
        this.contractConnectedDescription = contractDescription;
    }




    /**
     * This is 0 until setContractConnectedID is called, because no default is assigned to it.
     */
    public long getContractConnectedID() {
        return contractConnectedID;
    }

    public void setContractConnectedID(long contractID) {
        this.contractConnectedID = contractID;
    }
 }
