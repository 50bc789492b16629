// Stand-in for the imported library's ToRemoveS flow, written from this project's callers; not the
// library.
package gov.nih.nlm.nls.lvg.Flows;

import gov.nih.nlm.nls.lvg.Lib.LexItem;

import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

public class ToRemoveS
{
 /**
  * Drops each of the given plural markers, such as "(s)", where it ends a word; the flags change
  * nothing here.
  */
 public static Vector<LexItem> Mutate( LexItem in, List<String> pluralMarkers, boolean detailsFlag, boolean mutateFlag )
  {
   String term = in.GetSourceTerm();
   for ( String marker : pluralMarkers )
    term = term.replaceAll( "(?<=\\p{L})" + Pattern.quote( marker ) + "(?![\\p{L}\\p{N}])", "" );
   return ToTokenize.One( in, term );
  }
}
