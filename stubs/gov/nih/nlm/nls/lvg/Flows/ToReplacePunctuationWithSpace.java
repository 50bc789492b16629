// Stand-in for the imported library's ToReplacePunctuationWithSpace flow, written from this
// project's callers; not the library.
package gov.nih.nlm.nls.lvg.Flows;

import gov.nih.nlm.nls.lvg.Lib.LexItem;

import java.util.Vector;

public class ToReplacePunctuationWithSpace
{
 /**
  * Turns every punctuation character into a space; the flags change nothing here.
  */
 public static Vector<LexItem> Mutate( LexItem in, boolean detailsFlag, boolean mutateFlag )
  {
   String term = in.GetSourceTerm().replaceAll( "[\\p{Punct}\\p{IsPunctuation}]", " " );
   return ToTokenize.One( in, term );
  }
}
