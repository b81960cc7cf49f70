/*
 * Declares an empty public class with no fields or methods.
 */
package top.renvaza.duanju;

public class DataBindingTriggerClass {}
