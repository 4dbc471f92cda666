package fennerex.sequencetools;

import java.util.HashMap;

/**
 * Maps a one-letter nucleotide String to its complement, A and T, C and G, in upper and in lower
 * case. Other letters are not in the map, so get returns null for them.
 */
public class ComplementationMap extends HashMap{

	public ComplementationMap(){
		String bases = "ATCGatcg";
		String complements = "TAGCtagc";
		for(int i=0; i<bases.length(); i++){
			// Keys and values are one-letter Strings, not chars, so lookups must pass a String.
			put(bases.substring(i,i+1), complements.substring(i,i+1));
		}
	}
}
