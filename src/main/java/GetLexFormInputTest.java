/*
 * Checks the index lookup against a file of expected results. Each test line gives an input string
 * and an expected form, and GetLexFormInput.Mutate finds the forms stored under the input's
 * normalized key. Every result is written to an output file, while misses also go to a separate
 * diff file. main loads the index with progress output and runs TestFile with one LvgApi, which it
 * releases at the end.
 */
import gov.nih.nlm.nls.lvg.Api.LvgApi;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class GetLexFormInputTest
{
 public static void main( String[] args )
  {
   String topDir = "/nfsvol/crfiler-lex/jdoe/Development/LVG/Components/Applications/MetaMapNorm/";
   
   String normInflVarsFile = topDir + "/data/normInflVars.data";
   String inFile = topDir + "/data/RESULTS";
   String outFile = topDir + "/data/RESULT.out";
   String diffFile = topDir + "/data/RESULT.diff";
   if ( args.length > 0 )
    {
     System.err.println( "Usage: java GetLexFormInputTest" );
     System.exit( 0 );
    }
   String olName = "/usr/local/Deploy/Projects/LVG/lvg2010/data/config/lvg.properties";
   LvgApi lvgAPI = new LvgApi( olName );

   Hashtable<String, Vector<String>> normInflVars = GetLexFormInput.ReadMetaNormsFromFile( normInflVarsFile, true );
   TestFile( inFile, outFile, diffFile, lvgAPI, normInflVars );
   lvgAPI.CleanUp();
  }

 private static void TestFile( String inFile, String outFile, String diffFile, LvgApi lvgAPI, Hashtable<String, Vector<String>> metaNorms )
  {
   String line = null;
   int line_no = 0;
   int diff_no = 0;
   // The reader and writers are closed on every path, so a line that ends the run keeps the output
   // written before it.
   try ( BufferedReader in = new BufferedReader( new FileReader( inFile ) );
         BufferedWriter out = new BufferedWriter( new FileWriter( outFile ) );
         BufferedWriter diff = new BufferedWriter( new FileWriter( diffFile ) ) )
    {
     while ( ( line = in.readLine() ) != null )
      {
       line_no ++;
       if ( line.length() > 0 && line.charAt( 0 ) != '#' )
        {
         StringTokenizer buf = new StringTokenizer( line, "|" );
         String str = buf.nextToken();
         String inflStr = buf.nextToken();
         // A third field must be present, or nextToken throws and the run stops at this line. Its
         // value is not used.
         buf.nextToken();
         Vector<String> outStrs = GetLexFormInput.Mutate( str, lvgAPI, metaNorms );
         String outStr = ReFormat( outStrs );
         out.write( str + "|" + outStr );
         out.newLine();
         // A line counts as a difference only when the expected form is absent from the lookup
         // result, so extra forms in the result are not reported. The diff line starts with
         // line_no, which counts comment and empty lines too, so it matches the line's position in
         // the input file.
         if ( !outStrs.contains( inflStr ) )
          {
           diff_no ++;
           diff.write( line_no + "|" + str + "|" + inflStr + "|" + outStr );
           diff.newLine();
          }
        }

       if ( line_no % 100000 == 0 ) System.out.println( "-- line no: " + line_no );
      }

     System.out.println( "-- Total line no: " + line_no );
     System.out.println( "-- Total diff no: " + diff_no );
     in.close();
     out.close();
     diff.close();
    }
   catch ( Exception e )
    {
     System.out.println( "** ERR@Exception: " + e.toString() );
    }
  }

 /**
  * Joins the values with commas inside brackets, for example [a,b] for two values and [] for none.
  */
 private static String ReFormat( Vector<String> inStrs )
  {
   String outStr = "[";
   int size = inStrs.size();
   for ( int i=0; i<size; i++ )
    {
     if ( i == size - 1 )
      outStr += inStrs.elementAt( i );
     else
      outStr += ( inStrs.elementAt( i ) + "," ); 
    }
   outStr += "]";
   return outStr;
  }
}
