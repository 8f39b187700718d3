/*
 * Pairs a storage Volume with an integer score and a running log of score changes; each log entry
 * holds an "old -> new" string and a reason. applyPenalty, applyBonus and discard compute a new
 * score from the value passed in, append to the log and return the result. They do not change the
 * score field, so the caller must store the result with setScore. Ordering compares volume names
 * only, while equality and hashing rely on the toString text, which includes the name, the final
 * score and the whole log.
 */
package com.soltevo.vm.management.flexvolume.selection;

import com.soltevo.vm.management.externalservice.storage.model.Volume;
import com.soltevo.vm.management.util.Pair;
import com.soltevo.vm.management.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlexVolumeWithScore implements Serializable, Comparable {

	private static final long serialVersionUID = 7461839048334037340L;
	private Volume flexvol;
	private int score;
	private boolean couldProvisionOtherThanSpace = false;
	private List<Pair<String, String>> scoreTransitionAndReasons;
	private boolean couldProvisionButFailedOnLuns = false;

	public FlexVolumeWithScore() {

	}

	/**
	 * The list passed in becomes the log that the apply methods append to, so it must be non-null
	 * and mutable. The no-argument constructor leaves the log null until
	 * setScoreTransitionAndReasons is called.
	 */
	public FlexVolumeWithScore(Volume volumes, int score, List<Pair<String, String>> scoreTransitionAndReasons) {

		this.flexvol = volumes;
		this.score = score;
		this.scoreTransitionAndReasons = scoreTransitionAndReasons;
	}

	public Volume getFlexvol() {
		return flexvol;
	}

	public void setFlexvol(Volume volumes) {
		this.flexvol = volumes;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public List<Pair<String, String>> getScoreTransitionAndReasons() {
		return scoreTransitionAndReasons;
	}

	public void setScoreTransitionAndReasons(List<Pair<String, String>> scoreTransitionAndReasons) {
		this.scoreTransitionAndReasons = scoreTransitionAndReasons;
	}

	@Override
	public int hashCode() {

		// Hashes the same text that equals compares, so equal objects get equal hashes. Changing
		// the score or the log changes the hash.
		return toString().hashCode();
	}

	@Override
	public int compareTo(Object other) {
		if (other instanceof FlexVolumeWithScore) {
			// Orders by volume name alone, so two entries with the same name but different scores
			// compare as 0 even though equals returns false.
			return flexvol.getName().compareTo(((FlexVolumeWithScore) other).getFlexvol().getName());
		}
		// Any other argument is compared through its String.valueOf text against this volume's
		// name.
		return flexvol.getName().compareTo(String.valueOf(other));
	}

	public boolean isCouldProvisionOtherThanSpace() {
		return couldProvisionOtherThanSpace;
	}

	public void setCouldProvisionOtherThanSpace(boolean couldProvisionOtherThanSpace) {
		this.couldProvisionOtherThanSpace = couldProvisionOtherThanSpace;
	}

	public int applyPenalty(int currentScore, int penalty, String reason) {

		int newScore = 0;
		newScore = currentScore - penalty;

		// The result is floored at 1. For example, current 5 with penalty 10 gives -5, which is
		// raised to 1 and logged as "5 -> 1".
		if (newScore < 1) {

			newScore = 1;
		}
		scoreTransitionAndReasons.add(new Pair<String, String>(currentScore + " -> " + newScore, reason));

		return newScore;
	}

	public int applyBonus(int currentScore, int bonus, String reason) {

		int newScore = 0;
		// Unlike a penalty, a bonus has no cap.
		newScore = currentScore + bonus;

		scoreTransitionAndReasons.add(new Pair<String, String>(currentScore + " -> " + newScore, reason));

		return newScore;
	}

	/**
	 * Always returns 0 and logs, for example, "7 -> 0". A discarded entry therefore sits below any
	 * penalised one, since a penalty never drops a score under 1.
	 */
	public int discard(int currentScore, String reason) {
		int newScore = 0;

		scoreTransitionAndReasons.add(new Pair<String, String>(currentScore + " -> " + newScore, reason));

		return newScore;
	}

	@Override
	public String toString() {

		StringBuilder message = new StringBuilder();

		message.append(flexvol.getName() + " | ");
		message.append("Final Score: " + score + " | ");

		List<String> listOfReasons = new ArrayList<String>();
		for (Pair<String, String> curr : scoreTransitionAndReasons) {
			listOfReasons.add(curr.getA() + " : " + curr.getB());
		}

		message.append(Utils.join(listOfReasons, " | "));
		message.append("\n");

		return message.toString();
	}

	@Override
	public boolean equals(Object o) {
		// Compares against the other object's String.valueOf text, so o is equal only when its
		// printed form matches exactly, including the score and the log.
		return toString().equals(String.valueOf(o));
	}

	public boolean isCouldProvisionButFailedOnLuns() {
		return couldProvisionButFailedOnLuns;
	}

	public void setCouldProvisionButFailedOnLuns(boolean couldProvisionButFailedOnLuns) {
		this.couldProvisionButFailedOnLuns = couldProvisionButFailedOnLuns;
	}
}
