package com.soltevo.vasa.vvol.persistence.beans;

import java.io.Serializable;

import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.mapping.Document;

/**
 * Stored in ATOMIC_STRING, keyed by the int id.
 */
@Document(collection = "ATOMIC_STRING")
public class AtomicStringBean implements Serializable {
	private String theString;		/** Db field name: theString. */
	private @Id int id;				/** Db field name: id.*/
	
	public AtomicStringBean() { /* no op. */ }
	/* ************************************ Getters And Setters ***********************/
	public int getId()				 {	return id; }
	public void setId(int theId)	 {	this.id = theId; }
	
	public String getTheString()	 {	return theString; }
	public void setTheString(String theString)	{	this.theString = theString; }
	
	/* ********************************** Overrides ***********************************/
	@Override 
	public String toString() { 	return theString; }
	
	@Override
	public int hashCode() {
		// Hashes on the id, the same field that equals compares.
		return id;
	}
	
	@Override
	public boolean equals(Object o) {
		// The two objects count as equal when the ids match.
		if (o instanceof AtomicStringBean) {
			AtomicStringBean other = (AtomicStringBean) o;	
			// equal if same id.
			return ( other.id == this.id );
		}
		else return false;
	}
}
