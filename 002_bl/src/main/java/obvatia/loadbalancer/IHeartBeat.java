/*
 * Marker interface declaring no methods, so implementing it adds no behaviour.
 */
package obvatia.loadbalancer;

public interface IHeartBeat
{
}
