/*
 * Normalizes a term with four LVG flows in sequence: remove genitive, remove S, punctuation to
 * space, then tokenize. It returns the tokens joined by single spaces, trimmed and lowercased.
 * Mutate is the shared step used both to build and to query the index files, and main shows it on
 * one sample string.
 */
import gov.nih.nlm.nls.lvg.Api.LvgApi;
import gov.nih.nlm.nls.lvg.Flows.ToRemoveGenitive;
import gov.nih.nlm.nls.lvg.Flows.ToRemoveS;
import gov.nih.nlm.nls.lvg.Flows.ToReplacePunctuationWithSpace;
import gov.nih.nlm.nls.lvg.Flows.ToTokenize;
import gov.nih.nlm.nls.lvg.Lib.LexItem;

import java.util.Vector;

public class MetaMapNorm
{
 public static void main( String[] args )
  {
   String inStr = ":  Padget's Disease(s), nos ";
   if ( args.length > 0 )
    {
     System.err.println( "Usage: java MetaMapNorm" );
     System.exit( 0 );
    }
   String olName ="/usr/local/Deploy/Projects/LVG/lvg2010/data/config/lvg.properties";
   LvgApi lvgAPI = new LvgApi( olName );
   String outStr = Mutate( inStr, lvgAPI );
   lvgAPI.CleanUp();
   System.out.println( "-- inStr: [" + inStr + "]" );
   System.out.println( "-- outStr: [" + outStr + "]" );
  }

 public static String Mutate( String inStr, LvgApi lvgAPI ) 
  {
   String outStr = new String();
   try
    {
     // step 1: To Remove Genitive
     LexItem inLex1 = new LexItem( inStr );
     Vector<LexItem> outs1 = ToRemoveGenitive.Mutate( inLex1, false, false );
     if ( outs1.size() > 1 )
      System.err.println( "** ERR@ToRemoveGenitive, outs.size():" + outs1.size() );
     // step 2: To Remove S
     LexItem inLex2 = LexItem.TargetToSource( outs1.elementAt( 0 ) );
     Vector<LexItem> outs2 = ToRemoveS.Mutate( inLex2, lvgAPI.GetRemoveSTree(), false, false );
     if ( outs2.size() > 1 )
      System.err.println( "** ERR@ToRemoveS, outs.size():" + outs2.size() );
     // step 3: To Replace Punctuation with Space
     LexItem inLex3 = LexItem.TargetToSource( outs2.elementAt( 0 ) );
     Vector<LexItem> outs3 = ToReplacePunctuationWithSpace.Mutate( inLex3, false, false );
     if ( outs3.size() > 1 )
      System.err.println( "** ERR@ToReplacePunctuationWithSpace, outs.size():" + outs3.size() );
     // step 4: To TokenizeString
     LexItem inLex4 = LexItem.TargetToSource( outs3.elementAt( 0 ) );
     Vector<LexItem> outs4 = ToTokenize.Mutate( inLex4, false, false );
     // Each token is followed by a space, and the final trim removes the last one: tokens a and b
     // give "a b".
     for ( int i=0; i<outs4.size(); i++ ) 
      outStr += outs4.elementAt( i ).GetTargetTerm() + " ";
    }
   catch ( Exception e )
    {
     // If any step throws, including an empty result at elementAt(0), the method still returns
     // what outStr holds. That is empty unless the failure came inside the token loop.
     System.out.println( "***Error: problem of mutate.\n" );
    }
   return outStr.trim().toLowerCase();
  }
}
