package brariza.framework.core.data;

import java.io.Serializable;

/**
 * Request or result data of a transaction. Callers hand in their own.
 */
public interface IValueObject extends Serializable {
}
