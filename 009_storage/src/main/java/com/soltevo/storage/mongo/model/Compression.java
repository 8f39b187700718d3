/*
 * Holds three compression flags, enabled, background and inline, each of which stays null until it
 * is set.
 */
package com.soltevo.storage.mongo.model;

public class Compression {
	
	/**
	 * Nothing here ties background or inline to enabled, so any mix of the three flags can be
	 * stored.
	 */
	private Boolean enabled;
	private Boolean background;
	private Boolean inline;

	public Boolean getEnabled() {
		return enabled;
	}
	public void setEnabled(Boolean enabled) {
		this.enabled = enabled;
	}
	public Boolean getBackground() {
		return background;
	}
	public void setBackground(Boolean background) {
		this.background = background;
	}
	public Boolean getInline() {
		return inline;
	}
	public void setInline(Boolean inline) {
		this.inline = inline;
	}
	
	

}
