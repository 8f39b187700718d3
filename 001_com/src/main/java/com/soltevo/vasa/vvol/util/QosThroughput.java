package com.soltevo.vasa.vvol.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A data class that defines and parses QoS MIN and MAX values
 *
 */
public class QosThroughput {

    /** Defines the set of acceptable min and max QoS units. Enum name is the universal unit
     * and default format is used to display unit.
     */
    public static enum Unit {
        /**
         * Order matters: toONTAPResolution promotes by ordinal, so BPS through PBPS must stay
         * adjacent and in increasing size.
         */
        IOPS("iops"), BPS("B/s"), KBPS("KB/s"), MBPS("MB/s"), GBPS("GB/s"), TBPS(
                "TB/s"), PBPS("PB/s"), NONE("none"), INF("INF");

        private String defaultFormat;

        Unit(String format) {
            defaultFormat = format;
        }

        public String getDefaultFormat() {
            return defaultFormat;
        }
    }

    /** upper bound of throughput values in MB/s; 2^63 divided by 1024*1024 -> 8796093022208.0 */
    static final Double UPPER_BOUND_MBPS = 8796093022208D;

    /**
     * Digits with an optional fraction; no sign or exponent, so negative values never parse.
     */
    private static final Pattern decimalPattern = Pattern.compile("\\d+(\\.\\d+)?");
    private double value;
    private Unit unit;

    /**
     * Constructor by which QoS values can be checked against acceptable values.
     * A value equal to the upper bound is treated as INF.
     *
     * @param value containing units
     * @param unit that defines the unit of qualifying measure
     */
    public QosThroughput(double value, Unit unit) {
        this.value = value;
        this.unit = unit;
        
        // Example: 8796093022208 MB/s, which is 8192 PB/s, becomes INF with value 0; anything
        // larger throws. IOPS, NONE and INF skip the check.
        Double mbps = convertToMbps();
        if (mbps != null) {
            if (mbps.equals(UPPER_BOUND_MBPS)) {
                setUnit(Unit.INF);
            }
            else if (mbps > UPPER_BOUND_MBPS) {
                throw new IllegalArgumentException("throughput value exceeds maximum");
            }
        }
    }    
    
    /**
     * Constructor by which QoS expressions such as "100MB/s" are parsed.
     * A missing unit means iops.
     *
     * @param throughput containing the value followed by the unit
     */
    public QosThroughput(String throughput) {    	

        // The number must start the string, since its length is cut from the front. Example:
        // "100MB/s" gives 100 and "MB/s". Without digits the value stays 0, so "INF" parses as
        // INF.
        Matcher matcher = decimalPattern.matcher(throughput);
        
        if (matcher.find()) {
            this.value = Double.valueOf(matcher.group());
        
            throughput = throughput.substring(matcher.group().length());
        }
        
        String unitString = throughput.toLowerCase().trim();
        
        // Nothing after the number, as in "500", means iops.
        if (Utils.isEmptyOrNot(unitString)) {
            unitString = Unit.IOPS.toString().toLowerCase();
        }

        Unit parsedUnit = null;
        for (Unit unit : Unit.values()) {
            // Matching is case-insensitive against the display formats after trimming, so "100
            // mb/s" is accepted.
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
    
    /**
     * Change the unit of this qos throughput object. If the unit is INF or NONE, the value is implicitly
     * set to 0 and will be ignored.
     * @param unit must not be null
     */
    private void setUnit(Unit unit) {
        this.unit = unit;
        if (unit == Unit.INF || unit == Unit.NONE) {
            // Keeps INF and NONE comparable by unit alone.
            value = 0;
        }
    }
    
    /**
     * Convert the throughput object to a representation in MBPS. This method does not convert
     * iops.
     * 
     * @return null if this unit is iops, none or INF, the converted value of MBPS otherwise.
     */
    public Double convertToMbps() {
        switch (unit) {
            case MBPS:
                return value;
            case BPS:
                return (value / 1024d) / 1024d;
            case KBPS:
                return value / 1024d;
            case GBPS:
                return value * 1024d;
            case TBPS:
                return (value * 1024d) * 1024d;
            case PBPS:
                return (value * 1024d) * 1024d * 1024d;
            default:
                return null;
        }
    }
    
    /**
     * <p>Convert the throughput value to the largest unit keeping the value at least 1,
     * rounded to two decimals. When this method is applied to iops, none or INF qos objects,
     * itself is returned unmodified.</p>
     * 
     * <p>For example, if this QoS constraint is 2342MB/s, the returned object is 2.29GB/s</p>
     * @return the converted version of this qos
     */
    public QosThroughput toONTAPResolution() {
        if (unit == Unit.IOPS || unit == Unit.NONE || unit == Unit.INF) {
            return this;
        }
        
        double ontapValue = value;
        Unit ontapUnit = unit;
        
        // every factor of 1024 moves to the next unit
        while (Math.round(ontapValue * 100d) / 100d >= 1024d && ontapUnit != Unit.PBPS) {
            ontapValue /= 1024d;
            ontapUnit = Unit.values()[ontapUnit.ordinal() + 1]; // promote
        }
        
        // Rounding happens after promotion; the new object repeats the upper bound check.
        ontapValue = Math.round(ontapValue * 100d) / 100d;
        return new QosThroughput(ontapValue, ontapUnit);
    }

    @Override
    public String toString() {
        switch (unit) { // iops cast double to long remove a trailing .0
            case MBPS: case BPS: case KBPS: case GBPS: case TBPS: case PBPS:
                return value + unit.getDefaultFormat();

            case IOPS:
                // The cast drops the ".0", so 100 iops prints as "100iops"; fractions are
                // truncated.
                return (long)value + unit.getDefaultFormat();
            case NONE: case INF:
                return unit.getDefaultFormat();

            default:
                throw new IllegalArgumentException("Unknown unit: " + unit);
        }
    }
    
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof QosThroughput) {
            // throughput values in different byte units are equal when their
            // MB/s values match; iops compare by value, INF and NONE by unit
            QosThroughput tp = (QosThroughput)obj;
            if (unit == Unit.INF || unit == Unit.NONE) {
                return unit == tp.unit;
            }
            else if (unit == Unit.IOPS) {
                return tp.unit == Unit.IOPS && value == tp.value;
            }
            else {
                return convertToMbps().equals(tp.convertToMbps());
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        Double mbps = convertToMbps();
        if (mbps != null) {
            return mbps.hashCode();
        }
        return ((int)value) ^ (unit == null ? 0 : unit.hashCode());
    }
}
