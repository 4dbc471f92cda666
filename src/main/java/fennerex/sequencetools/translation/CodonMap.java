package fennerex.sequencetools.translation;

import java.util.HashMap;

/** Codon map filled with the standard genetic code (table 1): each of the 64 codons, in lower
    case, maps to its one-letter amino acid, "*" for a stop. Subclasses implement the table methods.

@see UniversalCodonMap
*/

public abstract class CodonMap extends HashMap implements SafeGeneticCode {

  public CodonMap() {
    super();
    // Codons in the order ttt, ttc, tta, ttg, tct, ... ggg: the first base changes slowest.
    String bases = "tcag";
    // Must hold exactly 64 letters, in the codon order built below.
    String aminoAcids = "FFLLSSSSYY**CC*WLLLLPPPPHHQQRRRRIIIMTTTTNNKKSSRRVVVVAAAADDEEGGGG";
    for (int i = 0; i < 64; i++) {
      StringBuffer codon = new StringBuffer();
      // i is read as three base-4 digits over "tcag". For example, i=14 gives t (14/16=0), g
      // (14/4%4=3), a (14%4=2), so "tga" maps to letter 14, "*".
      codon.append(bases.charAt(i / 16));
      codon.append(bases.charAt(i / 4 % 4));
      codon.append(bases.charAt(i % 4));
      put(codon.toString(), aminoAcids.substring(i, i + 1));
    }
  }

}
