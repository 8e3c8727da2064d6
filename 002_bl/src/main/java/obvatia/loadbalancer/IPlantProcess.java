/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package obvatia.loadbalancer;

public interface IPlantProcess
{
}
