/*
 * Pairs a source VVol with a new VVol; toString embeds both through VVol.toString, and an unset
 * one prints as the text null.
 */
package com.soltevo.vasa.vvol.model;

public class MobilityVVol {
	VVol sourceVVol;
	VVol newVVol;

	public VVol getSourceVVol() {
		return sourceVVol;
	}

	public void setSourceVVol(VVol sourceVVol) {
		this.sourceVVol = sourceVVol;
	}

	public VVol getNewVVol() {
		return newVVol;
	}

	public void setNewVVol(VVol newVVol) {
		this.newVVol = newVVol;
	}

	@Override
	public String toString() {
		return "MobilityVVol [sourceVVol=" + sourceVVol + ", newVVol=" + newVVol + "]";
	}

}
