/*
 * Empty base class that gives every subclass Serializable through inheritance.
 */
package com.valsazo.cdq.bean;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
