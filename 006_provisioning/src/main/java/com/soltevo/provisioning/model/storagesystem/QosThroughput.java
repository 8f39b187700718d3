/*
 * Holds a QoS throughput limit as a double value plus a unit, built either directly or by parsing
 * text such as 100MB/s. Byte-rate units convert to MB/s in steps of 1024, and that conversion
 * drives the upper-bound check, equality and hashing. Parsing and the bound check set NONE and INF
 * through setUnit, which zeroes the value. toONTAPResolution rescales byte rates to the largest
 * unit that keeps the value below 1024.
 */
package com.soltevo.provisioning.model.storagesystem;

import com.soltevo.provisioning.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Representation of a QoS throughput limit; value and unit.
 * 
 */
public class QosThroughput {

	public enum Unit {
		/**
		 * Declaration order matters: toONTAPResolution steps from one byte unit to the next larger
		 * one by ordinal, BPS through PBPS.
		 */
		IOPS("iops"), BPS("B/s"), KBPS("KB/s"), MBPS("MB/s"), GBPS("GB/s"), TBPS("TB/s"), PBPS("PB/s"), NONE("none"),
		INF("INF");

		private String defaultFormat;

		Unit(String format) {
			defaultFormat = format;
		}

		public String getDefaultFormat() {
			return defaultFormat;
		}
	}

	/**
	 * Long.MAX_VALUE bytes per second divided by 1024 twice, giving the largest byte count a long
	 * holds expressed in MB/s.
	 */
	static final Double UPPER_BOUND_MBPS = (double) Long.MAX_VALUE / 1024 / 1024; // upper bound, in MB/s
	
	private static final Pattern decimalPattern = Pattern.compile("\\d+(\\.\\d+)?");
	private double value;
	private Unit unit;

	public QosThroughput(double value, Unit unit) {
		this.value = value;
		this.unit = unit;
		
		Double mbps = convertToMbps();
		if (mbps != null) {
			// A value landing exactly on the bound becomes INF with value 0. IOPS, NONE and INF
			// skip the check because their conversion is null.
			if (mbps.equals(UPPER_BOUND_MBPS)) {
				// upper bound transforms into INF unit
				setUnit(Unit.INF);
			} else if (mbps > UPPER_BOUND_MBPS) {
				throw new IllegalArgumentException("throughput value exceeds maximum");
			}
		}
	}

	public QosThroughput(String throughput) {
		Matcher matcher = decimalPattern.matcher(throughput);
		// Only the first run of digits is taken and cut out, and the remainder is the unit text.
		// So 100 MB/s gives 100 and mb/s, which matches MBPS after trimming. Without digits the
		// value stays 0.
		if (matcher.find()) {
			value = Double.valueOf(matcher.group());
			throughput = throughput.substring(0, matcher.start()) + throughput.substring(matcher.end());
		}

		String unitString = throughput.toLowerCase().trim();
		if (StringUtils.isEmpty(unitString)) {
			// A bare number such as 500 leaves empty text and is read as IOPS.
			unitString = Unit.IOPS.toString().toLowerCase();
		}

		Unit parsedUnit = null;
		for (Unit unit : Unit.values()) {
			if (unitString.equals(unit.getDefaultFormat().toLowerCase())) {
				parsedUnit = unit;
				break;
			}
		}

		if (parsedUnit == null) {
			throw new IllegalArgumentException("Invalid QoS expression '" + throughput + "'");
		}

		setUnit(parsedUnit);
	}

	public double getValue() {
		return value;
	}

	public Unit getUnit() {
		return unit;
	}

	private void setUnit(Unit unit) {
		this.unit = unit;
		if (unit == Unit.INF || unit == Unit.NONE) {
			value = 0;
		}
	}

	@SuppressWarnings("incomplete-switch")
	public Double convertToMbps() {
		switch (unit) {
		case MBPS:
			return value;
		case BPS:
			return value / 1024 / 1024;
		case KBPS:
			return value / 1024;
		case GBPS:
			return value * 1024;
		case TBPS:
			return value * 1024 * 1024;
		case PBPS:
			return value * 1024 * 1024 * 1024;
		}

		return null;
	}

	public QosThroughput toONTAPResolution() {
		if (unit == Unit.IOPS || unit == Unit.NONE || unit == Unit.INF) {
			return this;
		} else {
			double ontapValue = value;
			Unit ontapUnit = unit;
			while (ontapValue >= 1024 && ontapUnit != Unit.PBPS) {
				ontapValue = ontapValue / 1024;
				ontapUnit = Unit.values()[ontapUnit.ordinal() + 1];
			}
			// Example: 1500000 B/s becomes 1464.84 KB/s, then 1.43 MB/s after rounding to two
			// decimals.
			ontapValue = Math.round(ontapValue * 100) / 100.0;
			return new QosThroughput(ontapValue, ontapUnit);
		}
	}

	@Override
	@SuppressWarnings("incomplete-switch")
	public String toString() {
		switch (unit) {
		// Physical unit
		case MBPS:
		case BPS:
		case KBPS:
		case GBPS:
		case TBPS:
		case PBPS:
			return value + unit.getDefaultFormat();
		// Truncate to whole units
		case IOPS:
			return ((long) value) + unit.getDefaultFormat();
		case NONE:
		case INF:
			return unit.getDefaultFormat();
		default:
			throw new IllegalArgumentException("Unknown unit: " + unit);
		}		
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof QosThroughput) {
			QosThroughput tp = (QosThroughput) obj;
			if (unit == Unit.INF || unit == Unit.NONE) {
				return unit == tp.unit;
			}else if (unit == Unit.IOPS) {
				return value == tp.value;
			}
			// Byte rates compare after conversion, so 1024 KB/s equals 1 MB/s.
			return convertToMbps().equals(tp.convertToMbps());
		}

		return false;
	}

	@Override
	public int hashCode() {
		Double mbps = unit == null ? null : convertToMbps();
		if (mbps != null) {
			return mbps.hashCode();
		}
		return ((int) value) ^ (unit == null ? 0 : unit.hashCode());
	}
}
