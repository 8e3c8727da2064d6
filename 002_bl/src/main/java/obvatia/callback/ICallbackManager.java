/*
 * An empty interface: it declares no methods and no constants.
 */
package obvatia.callback;

public interface ICallbackManager
{
}
