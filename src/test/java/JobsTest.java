/*
 * Tests run the normalization, index-building and lookup programs through their own entry points,
 * each against files in a fresh temporary directory. Index tests write an inflVars.data file, run
 * GenIndexFile.main on the directory, and parse the pipe-separated output files back into maps
 * from key to a set of forms. Lookup tests first write a one-line normInflVars.data index and load
 * it with ReadMetaNormsFromFile.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import gov.nih.nlm.nls.lvg.Api.LvgApi;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test a program, each through the programs' own code as they join it, in temporary folders.
 */
public class JobsTest
{
 /**
  * Every LvgApi built in these tests is given this configuration path.
  */
 private static final String CONFIG = "/usr/local/Deploy/Projects/LVG/lvg2010/data/config/lvg.properties";

 /**
  * JUnit injects a new directory for each test, so files written by one test never reach another.
  */
 @TempDir
 Path dir;

 @Test
 public void metaMapNormNormalizesTheSampleTerm()
  {
   // The colon, the "'s", the "(s)" and the comma all vanish, and case and spacing fold into
   // "padget disease nos".
   assertEquals( "padget disease nos", MetaMapNorm.Mutate( ":  Padget's Disease(s), nos ", new LvgApi( CONFIG ) ) );
  }

 @Test
 public void genIndexFileGroupsVariantsAndCitationsByNormalizedKey() throws Exception
  {
   Files.write( dir.resolve( "inflVars.data" ), Arrays.asList(
     "# variant|id|category|inflection|n|citation",
     "",
     "disease|E0001|noun|base|1|disease",
     "Disease(s)|E0001|noun|plur|1|disease",
     "Disease(s)|E0001|noun|plur|2|disease",
     "Padget's disease|E0002|noun|base|1|Padget disease" ) );
   // The path ends in "/" so that the output files land directly in dir.
   GenIndexFile.main( new String[] { dir + "/" } );
   // The "#" line and the blank line add no key; the repeated "Disease(s)" line collapses into the
   // set; "disease" and "Disease(s)" share the key "disease".
   assertEquals( Map.of( "disease", Set.of( "disease", "Disease(s)" ),
     "padget disease", Set.of( "Padget's disease" ) ), readIndex( "normInflVars.data" ) );
   assertEquals( Map.of( "disease", Set.of( "disease" ),
     "padget disease", Set.of( "Padget disease" ) ), readIndex( "normCitations.data" ) );
  }

 @Test
 public void genIndexFileWritesNoIndexWhenALineHasTooFewFields() throws Exception
  {
   Files.write( dir.resolve( "inflVars.data" ), Arrays.asList(
     "disease|E0001|noun|base|1|disease",
     "Disease(s)|E0001|noun|plur|disease" ) );
   GenIndexFile.main( new String[] { dir + "/" } );
   // The second line has five fields instead of six, and the test expects neither output file to
   // be written.
   assertFalse( Files.exists( dir.resolve( "normInflVars.data" ) ) );
   assertFalse( Files.exists( dir.resolve( "normCitations.data" ) ) );
  }

 @Test
 public void getLexFormInputLooksUpTheNormalizedForm() throws Exception
  {
   Hashtable<String, Vector<String>> index = writeIndex();
   LvgApi lvgApi = new LvgApi( CONFIG );
   assertEquals( List.of( "2 compartment models", "2-Compartment Models" ),
     GetLexFormInput.Mutate( "2-compartment models", lvgApi, index ) );
   // A form that is absent from the index gives an empty list, not null.
   assertEquals( List.of(), GetLexFormInput.Mutate( "liver", lvgApi, index ) );
  }

 @Test
 public void getLexFormInputTestWritesEveryLookupAndTheMisses() throws Exception
  {
   Files.write( dir.resolve( "RESULTS" ), Arrays.asList(
     "# input|expected|third field",
     "2-compartment models|2-Compartment Models|x",
     "liver|livers|x" ) );
   // TestFile is private and static, so it is opened by reflection and invoked with a null target.
   Method testFile = GetLexFormInputTest.class.getDeclaredMethod( "TestFile",
     String.class, String.class, String.class, LvgApi.class, Hashtable.class );
   testFile.setAccessible( true );
   testFile.invoke( null, dir + "/RESULTS", dir + "/RESULT.out", dir + "/RESULT.diff", new LvgApi( CONFIG ), writeIndex() );
   assertEquals( List.of( "2-compartment models|[2 compartment models,2-Compartment Models]", "liver|[]" ),
     Files.readAllLines( dir.resolve( "RESULT.out" ) ) );
   assertEquals( List.of( "3|liver|livers|[]" ), Files.readAllLines( dir.resolve( "RESULT.diff" ) ) );
  }

 private Hashtable<String, Vector<String>> writeIndex() throws Exception
  {
   Path index = dir.resolve( "normInflVars.data" );
   // Each index line holds the normalized key followed by its forms, all separated by "|".
   Files.write( index, List.of( "2 compartment models|2 compartment models|2-Compartment Models" ) );
   return GetLexFormInput.ReadMetaNormsFromFile( index.toString(), false );
  }

 private Map<String, Set<String>> readIndex( String name ) throws Exception
  {
   Map<String, Set<String>> index = new HashMap<String, Set<String>>();
   for ( String line : Files.readAllLines( dir.resolve( name ) ) )
    {
     List<String> fields = Arrays.asList( line.split( "\\|" ) );
     // put must return null, so each key may appear only once in the file; the fields after the
     // key form a set, which ignores their order and any repeats.
     assertEquals( null, index.put( fields.get( 0 ), new HashSet<String>( fields.subList( 1, fields.size() ) ) ) );
    }
   return index;
  }
}
