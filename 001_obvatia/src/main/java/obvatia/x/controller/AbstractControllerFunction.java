/*
 * A function that is also Serializable, so lambdas passed as it can be serialized.
 */
package obvatia.x.controller;

import java.io.Serializable;

@FunctionalInterface
public interface AbstractControllerFunction<T, R> extends Serializable {

	R apply(T t);
}
