/*
 * An empty interface: it declares no methods and no constants.
 */
package obvatia.bl.garment;

public interface IPOPrice
{
}
