/*
 * Looks up a string in the normalized-variant index written by GenIndexFile. ReadMetaNormsFromFile
 * loads key|value|... lines into a table. Mutate normalizes the query with MetaMapNorm.Mutate and
 * returns the values stored under that key. main runs this once on a fixed sample string and
 * prints the matches separated by commas.
 */
import gov.nih.nlm.nls.lvg.Api.LvgApi;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class GetLexFormInput
{
 public static void main( String[] args )
  {
   String inStr = "2 compartment models";
   if ( args.length > 0 )
    {
     System.err.println( "Usage: java GetLexFormInput" );
     System.exit( 0 );
    }
   String olName ="/usr/local/Deploy/Projects/LVG/lvg2010/data/config/lvg.properties";
   LvgApi lvgAPI = new LvgApi( olName );

   String inFile = "/nfsvol/crfiler-lex/jdoe/Development/LVG/Components/Applications/MetaMapNorm/data/normInflVars.data";
   Hashtable<String, Vector<String>> normInflVars = ReadMetaNormsFromFile( inFile, false );
   Vector<String> outStrs = Mutate( inStr, lvgAPI, normInflVars );
   // CleanUp has to come after Mutate because the normalization reads the LvgApi's remove-S data.
   lvgAPI.CleanUp();
   System.out.println( "-- input: [" + inStr + "]" );
   System.out.print( "-- Output: [" );
   for ( int i=0; i < outStrs.size(); i++ )
    {
     if ( i == outStrs.size() - 1 )
      System.out.print( outStrs.elementAt( i ) );
     else
      System.out.print( outStrs.elementAt( i ) + ", " );
    } 
   System.out.println( "]" );
  }

 /**
  * The first field of each line is the key, and every later non-empty field becomes a value, kept
  * in file order. A later line with the same key replaces the earlier one. If reading fails, the
  * error is printed and the entries loaded so far are returned rather than an empty table.
  */
 public static Hashtable<String, Vector<String>> ReadMetaNormsFromFile( String inFile, boolean verbose )
  {
   Hashtable<String, Vector<String>> metaNorms = new Hashtable<String, Vector<String>>();
   int line_no = 0;
   String line = null;
   try
    {
     BufferedReader in = new BufferedReader( new FileReader( inFile ) );

     while ( ( line = in.readLine() ) != null )
      {
       line_no ++;
       if ( line.length() > 0 && line.charAt( 0 ) != '#' )
        {
         StringTokenizer buf = new StringTokenizer( line, "|" );
         String normInflVar = buf.nextToken();
         Vector<String> values = new Vector<String>();
         while ( buf.hasMoreTokens() )
          {
           String value = buf.nextToken();
           values.addElement( value ); 
          }
         metaNorms.put( normInflVar, values );
        }
       if ( verbose )
        if ( line_no % 100000 == 0 ) System.out.println( "-- line no: " + line_no ); 
      }

     in.close();
     if ( verbose ) System.out.println( "-- Total line no: " + line_no );
    }
   catch ( Exception e )
    {
     System.out.println( "** ERR@Exception: " + e.toString() );
    }
   return metaNorms;
  }

 public static Vector<String> Mutate( String inStr, LvgApi lvgAPI, Hashtable<String, Vector<String>> metaNorms ) 
  {
   String normStr = MetaMapNorm.Mutate( inStr, lvgAPI );
   Vector<String> values = metaNorms.get( normStr );
   // A miss returns a new empty Vector, so callers never receive null. A hit returns the Vector
   // held in the table itself.
   if ( values == null ) values = new Vector<String>();
   return values;
  }
}
