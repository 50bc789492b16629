// Stand-in for the imported library's ToRemoveGenitive flow, written from this project's callers;
// not the library.
package gov.nih.nlm.nls.lvg.Flows;

import gov.nih.nlm.nls.lvg.Lib.LexItem;

import java.util.Vector;

public class ToRemoveGenitive
{
 /**
  * Drops "'s", and the lone "'" of "s'", at the end of a word; the flags change nothing here.
  */
 public static Vector<LexItem> Mutate( LexItem in, boolean detailsFlag, boolean mutateFlag )
  {
   String term = in.GetSourceTerm()
     .replaceAll( "(?<=\\p{L})'s(?![\\p{L}\\p{N}])", "" )
     .replaceAll( "(?<=s)'(?![\\p{L}\\p{N}])", "" );
   return ToTokenize.One( in, term );
  }
}
