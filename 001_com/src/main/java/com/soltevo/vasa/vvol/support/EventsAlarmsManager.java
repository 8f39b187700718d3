/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.soltevo.vasa.vvol.support;

public class EventsAlarmsManager {
}
