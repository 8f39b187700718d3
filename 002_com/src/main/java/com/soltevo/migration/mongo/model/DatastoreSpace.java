/*
 * Nested space figures for a datastore: total, available and used byte counts plus a used
 * percentage, each with a plain getter and setter. The values are stored as given; nothing derives
 * one from another or checks that used plus available equals total.
 */
package com.soltevo.migration.mongo.model;

public class DatastoreSpace
{

	/**
	 * Wrapper Long, so null means no value, and unboxing a null one into a long throws
	 * NullPointerException.
	 */
	private Long total_in_bytes;

	private Long available_in_bytes;

	private Long used_in_bytes;

	private Double used_percentage;

	public Long getTotal_in_bytes()
	{
		return total_in_bytes;
	}

	public void setTotal_in_bytes(final Long total_in_bytes)
	{
		this.total_in_bytes = total_in_bytes;
	}

	public Long getAvailable_in_bytes()
	{
		return available_in_bytes;
	}

	public void setAvailable_in_bytes(final Long available_in_bytes)
	{
		this.available_in_bytes = available_in_bytes;
	}

	public Long getUsed_in_bytes()
	{
		return used_in_bytes;
	}

	public void setUsed_in_bytes(final Long used_in_bytes)
	{
		this.used_in_bytes = used_in_bytes;
	}

	public Double getUsed_percentage()
	{
		return used_percentage;
	}

	public void setUsed_percentage(final Double used_percentage)
	{
		this.used_percentage = used_percentage;
	}

	@Override
	public String toString()
	{
		return "DatastoreSpace [total_in_bytes=" + total_in_bytes + ", available_in_bytes=" + available_in_bytes
				+ ", used_in_bytes=" + used_in_bytes + ", used_percentage=" + used_percentage + "]";
	}

}
