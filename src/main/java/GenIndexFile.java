/*
 * Builds two lookup files from one pipe-delimited input. The first field of each non-comment line
 * is normalized with MetaMapNorm.Mutate, and lines that share a normalized key are grouped.
 * GetNormCitations collects each group's sixth field, and GetNormInflVars collects the original
 * first fields. Each pass writes one line per key as key|value|value... main derives all three
 * paths from one data directory and runs the two passes in turn. Each pass opens its own LvgApi
 * and rereads the whole input, so neither pass depends on the other's output.
 */
import gov.nih.nlm.nls.lvg.Api.LvgApi;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.StringTokenizer;

public class GenIndexFile
{
 public static void main( String[] args )
  {
   String file_dir ="/nfsvol/crfiler-lex/jdoe/Development/LVG/Components/Applications/MetaMapNorm/data/";
   // One argument replaces the default directory. It is joined to the file names by plain
   // concatenation, so it must end with a path separator. Two or more arguments print the usage
   // line and stop the program.
   if ( args.length == 1 )
    {
     file_dir = args[0]; 
    }
   else if ( args.length > 0 )
    {
     System.err.println( "Usage: java PreMetaMapNorm <dataDir>" );
     System.exit( 0 );
    }
   String inFile ="inflVars.data";
   String outFile1 ="normCitations.data";
   String outFile2 ="normInflVars.data";
   inFile = file_dir + inFile;
   outFile1 = file_dir + outFile1;
   outFile2 = file_dir + outFile2;
   GetNormCitations( inFile, outFile1 );
   GetNormInflVars( inFile, outFile2 );
 }

 /**
  * Maps each normalized form to the set of raw first fields that produce it, so a lookup by
  * normalized string returns every spelling seen in the input. Example: lines whose first fields
  * are A and B, both normalizing to k, give the output line k|A|B, with the order of A and B not
  * fixed.
  */
 public static void GetNormInflVars( String inFile, String outFile )
  {
   String olName ="/usr/local/Deploy/Projects/LVG/lvg2010/data/config/lvg.properties";
   LvgApi lvgApi = new LvgApi( olName );
   Hashtable<String, HashSet<String>> normInflVars = new Hashtable<String, HashSet<String>>();
   int line_no = 0;
   String line = null;
   try ( BufferedReader in = new BufferedReader( new FileReader( inFile ) ) )
    {
     while ( ( line = in.readLine() ) != null )
      {
       line_no ++;
       // Empty lines and lines starting with # are skipped but still counted in line_no, so the
       // progress count covers every physical line.
       if ( line.length() > 0 && line.charAt( 0 ) != '#' )
        {
         StringTokenizer buf = new StringTokenizer( line, "|" );
         String inflVariant = buf.nextToken();
         // These six further fields are read only to require that they exist. A line with fewer
         // than seven non-empty fields makes nextToken throw, which jumps to the catch, skips the
         // rest of the input and writes no output file. StringTokenizer merges adjacent pipes, so
         // an empty field shifts the later fields left.
         buf.nextToken();
         buf.nextToken();
         buf.nextToken();
         buf.nextToken();
         buf.nextToken();

         String normInflVariant = MetaMapNorm.Mutate( inflVariant, lvgApi );
         // The set drops duplicates, so a raw form repeated on several lines appears only once
         // under its key.
         if ( !normInflVars.containsKey( normInflVariant ) )
          {
           HashSet<String> inflVars = new HashSet<String>();
           inflVars.add( inflVariant );
           normInflVars.put( normInflVariant, inflVars );
          }
         else
          {
           HashSet<String> inflVars = normInflVars.get( normInflVariant );
           inflVars.add( inflVariant );
           normInflVars.put( normInflVariant, inflVars );
          }
        }

       if ( line_no % 100000 == 0 ) System.out.println( "-- line no: " + line_no );
      }

     System.out.println( "-- Total line no: " + line_no );
     in.close();
   
     System.out.println( "-- Total key (normINflVars): " + normInflVars.size() );

     BufferedWriter out = new BufferedWriter( new FileWriter( outFile ) );

     int key_no = 0;
     // Hashtable enumeration and HashSet iteration have no defined order, so neither the line
     // order nor the value order of the output file is stable between runs.
     Enumeration<String> keys = normInflVars.keys();
     while ( keys.hasMoreElements() )
      {
       String normInflVar = keys.nextElement();
       HashSet<String> inflVars = normInflVars.get( normInflVar );
       key_no ++;
       String out_str = normInflVar;
       for ( Iterator<String> it = inflVars.iterator(); it.hasNext(); )
        {
         String inflVar = it.next();
         out_str += "|" + inflVar;
        }
       out.write( out_str );
       out.newLine();
       if ( key_no % 100000 == 0 ) System.out.println( "-- key no: " + key_no );
      }
     System.out.println( "-- Total key no: " + key_no );
     out.close();
    }
   catch ( Exception e )
    {
     System.out.println( "-------------Exception: " + e.toString() );
    }
   finally
    {
     // The LVG API is released on every path, also when a line ends the run.
     lvgApi.CleanUp();
    }
  }
  
 /**
  * Same single pass as GetNormInflVars, but the value kept for each normalized key is the sixth
  * field, so a line here needs only six non-empty fields.
  */
 public static void GetNormCitations( String inFile, String outFile )
  {
   String olName ="/usr/local/Deploy/Projects/LVG/lvg2010/data/config/lvg.properties";
   LvgApi lvgApi = new LvgApi( olName );
   Hashtable<String, HashSet<String>> normCitations = new Hashtable<String, HashSet<String>>();
   int line_no = 0;
   String line = null;
   try ( BufferedReader in = new BufferedReader( new FileReader( inFile ) ) )
    {
     while ( ( line = in.readLine() ) != null )
      {
       line_no ++;
       if ( line.length() > 0 && line.charAt( 0 ) != '#' )
        {
         StringTokenizer buf = new StringTokenizer( line, "|" );
         String inflVariant = buf.nextToken();
         buf.nextToken();
         buf.nextToken();
         buf.nextToken();
         buf.nextToken();
         // Because StringTokenizer skips empty fields, this is the sixth non-empty field, not
         // necessarily the sixth column.
         String citation = buf.nextToken();

         String normInflVariant = MetaMapNorm.Mutate( inflVariant, lvgApi );
         if ( !normCitations.containsKey( normInflVariant ) )
          {
           HashSet<String> citations = new HashSet<String>();
           citations.add( citation );
           normCitations.put( normInflVariant, citations );
          }
         else
          {
           HashSet<String> citations = normCitations.get( normInflVariant );
           citations.add( citation );
           normCitations.put( normInflVariant, citations );
          }
        }

       if ( line_no % 100000 == 0 ) System.out.println( "-- line no: " + line_no );
      }

     System.out.println( "-- Total line no: " + line_no );
     in.close();
   
     System.out.println( "-- Total key (normCitations): " + normCitations.size() );

     BufferedWriter out = new BufferedWriter( new FileWriter( outFile ) );

     int key_no = 0;
     Enumeration<String> keys = normCitations.keys();
     while ( keys.hasMoreElements() )
      {
       String normInflVariant = keys.nextElement();
       HashSet<String> citations = normCitations.get( normInflVariant );
       key_no ++;
       String out_str = normInflVariant;
       for ( Iterator<String> it = citations.iterator(); it.hasNext(); )
        {
         String citation = it.next();
         out_str += "|" + citation;
        }
       out.write( out_str );
       out.newLine();
       if ( key_no % 100000 == 0 ) System.out.println( "-- key no: " + key_no );
      }
     System.out.println( "-- Total key no: " + key_no );
     out.close();
    }
   catch ( Exception e )
    {
     System.out.println( "-------------Exception: " + e.toString() );
    }
   finally
    {
     // The LVG API is released on every path, also when a line ends the run.
     lvgApi.CleanUp();
    }
  }
}
