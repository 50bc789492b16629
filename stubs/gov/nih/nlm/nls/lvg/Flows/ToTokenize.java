// Stand-in for the imported library's ToTokenize flow, written from this project's callers; not the
// library.
package gov.nih.nlm.nls.lvg.Flows;

import gov.nih.nlm.nls.lvg.Lib.LexItem;

import java.util.Vector;

public class ToTokenize
{
 /**
  * Gives one item per white-space-separated word, and none for a blank term; the flags change
  * nothing here.
  */
 public static Vector<LexItem> Mutate( LexItem in, boolean detailsFlag, boolean mutateFlag )
  {
   Vector<LexItem> outs = new Vector<LexItem>();
   for ( String word : in.GetSourceTerm().trim().split( "\\s+" ) )
    if ( word.length() > 0 )
     outs.addAll( One( in, word ) );
   return outs;
  }

 /**
  * The single item that the other flows give: the source of in, with target as its target.
  */
 static Vector<LexItem> One( LexItem in, String target )
  {
   LexItem out = new LexItem( in.GetSourceTerm() );
   out.SetTargetTerm( target );
   Vector<LexItem> outs = new Vector<LexItem>();
   outs.add( out );
   return outs;
  }
}
