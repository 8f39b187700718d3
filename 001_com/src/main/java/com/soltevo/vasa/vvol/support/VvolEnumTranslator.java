/*
 * Translates vvol type names into the VvolType enum by case-insensitive matching against fixed
 * sets of accepted spellings, and exposes the canonical names through static getters. Each of the
 * two lookup families has a one-argument overload that runs in lenient mode, where an unrecognised
 * or null name becomes DATA. The two-argument form takes a flag that makes it throw
 * InvalidArgumentException instead. Both families accept the same names, except that only
 * getVolDataVvolType also maps "metadata" to METADATA.
 */
package com.soltevo.vasa.vvol.support;

import com.soltevo.vasa.vvol.exceptions.InvalidArgumentException;
import com.soltevo.vasa.vvol.util.Messages;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class VvolEnumTranslator {
	private static Logger logger = LogManager.getLogger(VvolEnumTranslator.class);
	
	//defining vvolTypes
	public enum VvolType {
		METADATA, DATA, SWAP, OTHER, MEMORY
	}
	
	/**
	 * Canonical names that the getters return and that both lookups accept. The name for DATA is
	 * "Vmdk" and the name for METADATA is "Config".
	 */
	private static final String VVOL_TYPE_DATA = "Vmdk";
	private static final String VVOL_TYPE_CONFIG = "Config";
	private static final String VVOL_TYPE_SWAP = "Swap";
	private static final String VVOL_TYPE_OTHER = "Other";
	private static final String VVOL_TYPE_MEMORY = "Memory";
	
	public static String VvolTypeConfig (){
		return VVOL_TYPE_CONFIG;
	}
	
	public static String VvolTypeData(){
		return VVOL_TYPE_DATA;
	}
	
	public static String VvolTypeSwap(){
		return VVOL_TYPE_SWAP;
	}

	public static String VvolTypeOther (){
		return VVOL_TYPE_OTHER;
	}
	
	public static String VvolTypeMemory(){
		return VVOL_TYPE_MEMORY;
	}
	
	/**
	 * Maps a vvol type name to a VvolType; unknown names are treated as DATA.
	 */
	public static VvolType getVvolType(String incoming)throws InvalidArgumentException {
		return getVvolType(incoming, false);
	}
	
	/**
	 * Tests the categories in a fixed order and returns the first match. A null name matches
	 * nothing, because equalsIgnoreCase returns false for null. For example, "SWP" gives SWAP,
	 * while "metadata" gives DATA here, or throws when freakOnFailure is set.
	 */
	public static VvolType getVvolType(String incoming, boolean freakOnFailure) throws InvalidArgumentException{
		if (   VVOL_TYPE_CONFIG.equalsIgnoreCase(incoming)
				|| "meta".equalsIgnoreCase(incoming)
				|| "Config".equalsIgnoreCase(incoming)
				|| "Config-vvol".equalsIgnoreCase(incoming)) {
			return VvolType.METADATA;
		} else if (   VVOL_TYPE_SWAP.equalsIgnoreCase(incoming)
				|| "Swap".equalsIgnoreCase(incoming)
				|| "swp".equalsIgnoreCase(incoming)
				|| "Swap-vvol".equalsIgnoreCase(incoming)) {
			return VvolType.SWAP;
		} else if (   VVOL_TYPE_MEMORY.equalsIgnoreCase(incoming)) {
			return VvolType.MEMORY;
		} else if (   VVOL_TYPE_OTHER.equalsIgnoreCase(incoming)
				   || "Digest".equalsIgnoreCase(incoming)) {
			return VvolType.OTHER;
		}else if(    VVOL_TYPE_DATA.equalsIgnoreCase(incoming)
			|| "Data".equalsIgnoreCase(incoming)
			|| "vmdk".equalsIgnoreCase(incoming)
			|| "vmdk-VVol".equalsIgnoreCase(incoming)) {
			return VvolType.DATA;
		
		} else {
			if (freakOnFailure) {
				// Strict mode throws the exception built by ErrorMapper, whose message comes from
				// the unexpected.vvol.type.query.default key with the rejected name as its
				// argument.
				throw ErrorMapper.newInvalidArgumentException(Messages.get("unexpected.vvol.type.query.default", incoming));
			} else {
				// The isDebugEnabled guard skips building the log string when debug logging is
				// off.
				if (logger.isDebugEnabled()) {
					logger.debug("Saw vvol of type:" + incoming + " Treating it as vvol of type" + VvolType.DATA);
				}
				return VvolType.DATA;
			}
		}
	}
	
	
	/**
	 * Lenient form of the two-argument overload: unknown or null names return DATA instead of
	 * throwing.
	 */
	public static VvolType getVolDataVvolType(String incoming)throws InvalidArgumentException {
		return getVolDataVvolType(incoming, false);
	}	
	
	/**
	 * Uses the same matching order as getVvolType, plus the extra "metadata" spelling. For
	 * example, "METADATA" gives METADATA here but DATA in getVvolType.
	 */
	public static VvolType getVolDataVvolType(String incoming, boolean freakOnFailure)
			throws InvalidArgumentException {
		if (   VVOL_TYPE_CONFIG.equalsIgnoreCase(incoming)
				|| "metadata".equalsIgnoreCase(incoming)
				|| "meta".equalsIgnoreCase(incoming)
				|| "Config".equalsIgnoreCase(incoming)
				|| "Config-vvol".equalsIgnoreCase(incoming)) {
			return VvolType.METADATA;
		} else if (   VVOL_TYPE_SWAP.equalsIgnoreCase(incoming)
				|| "Swap".equalsIgnoreCase(incoming)
				|| "swp".equalsIgnoreCase(incoming)
				|| "Swap-vvol".equalsIgnoreCase(incoming)) {
			return VvolType.SWAP;
		} else if (   VVOL_TYPE_MEMORY.equalsIgnoreCase(incoming)) {
			return VvolType.MEMORY;
		} else if (   VVOL_TYPE_OTHER.equalsIgnoreCase(incoming)
				   || "Digest".equalsIgnoreCase(incoming)) {
			return VvolType.OTHER;
		}else if( VVOL_TYPE_DATA.equalsIgnoreCase(incoming)
			|| "Data".equalsIgnoreCase(incoming)
			|| "vmdk".equalsIgnoreCase(incoming)
			|| "vmdk-VVol".equalsIgnoreCase(incoming)) {
			return VvolType.DATA;
		
		} else {
			if (freakOnFailure) {
				throw ErrorMapper.newInvalidArgumentException(Messages.get("unexpected.vvol.type.query.default", incoming));
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug("Saw vvol of type:" + incoming + " Treating it as vvol of type" + VvolType.DATA);
				}
				return VvolType.DATA;
			}
		}
	}	
	
}
