/*
 * Empty class that declares no fields or methods.
 */
package com.dorvaza.cyqz.details;

public class DetailPlaceholder {

}
