/*
 * Declares an empty public class with no fields or methods.
 */
package net.teltanex.cfr1907;

public class DataBindingTriggerClass {
	
}
