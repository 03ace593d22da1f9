/*
 * An empty class with no fields or methods; nothing in it runs.
 */
package com.galvivel.www;

public class DataBindingTriggerClass {
}
