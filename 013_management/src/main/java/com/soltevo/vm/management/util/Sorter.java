package com.soltevo.vm.management.util;

import com.soltevo.vm.management.flexvolume.selection.FlexVolumeWithScore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class Sorter 
{
	/**
	 * Sort the flevols provided and return a list in order of largest score first.
	 */
	public List<FlexVolumeWithScore> flexvolsByLargestScoreFirst(Collection<FlexVolumeWithScore> reports) 
	{
	    // Reversing the ascending list also reverses the name tie-break, so equal scores come out
	    // in ascending name order.
	    ArrayList<FlexVolumeWithScore> flexvolsWithScore = new ArrayList<FlexVolumeWithScore>(getFlexvolsSortedByScore(reports));
	    Collections.reverse(flexvolsWithScore);
	    return flexvolsWithScore;
	}
	
	/**
	 * Sort the flevols provided and return a list in order of smallest score first.
	 */
	public List<FlexVolumeWithScore> getFlexvolsSortedByScore(Collection<FlexVolumeWithScore> reports) 
	{
		// Sorts a copy, so the caller's collection keeps its order.
		ArrayList<FlexVolumeWithScore> flexvolsWithScore = new ArrayList<FlexVolumeWithScore>(reports);
		Collections.sort(flexvolsWithScore, new FlexVolumeWithScoreComparator());
		return flexvolsWithScore;
	}

	/** 
	 * Returns a positive value when the first argument is considered to 
	 * be larger than the second one.<br> 
	 * Returns a negative value when the first argument is considered to 
	 * be smaller than the second one. 
	 */
	public static class FlexVolumeWithScoreComparator implements Comparator<FlexVolumeWithScore> 
	{

		/**
		 * Orders by score ascending, then by flexvol name descending. For example, x=5, b=9, a=9
		 * sorts as x, b, a, and largest-first gives a, b, x.
		 */
		@Override
		public int compare(FlexVolumeWithScore report1, FlexVolumeWithScore report2) 
		{
			long relativeScore = report1.getScore() - report2.getScore();

			if (relativeScore > 0) {
				return 1;
			}
			
			if (relativeScore < 0) {
				return -1;
			}

			return report2.getFlexvol().getName().compareTo(report1.getFlexvol().getName());
		}
	}
}
