// Stand-in for the imported library's LvgApi, written from this project's callers; not the library.
// It reads no configuration file and only hands on the rules that ToRemoveS applies.
package gov.nih.nlm.nls.lvg.Api;

import java.util.Arrays;
import java.util.List;

public class LvgApi
{
 public LvgApi( String configFile )
  {
  }

 /**
  * The parenthesised plural markers that ToRemoveS drops at the end of a word.
  */
 public List<String> GetRemoveSTree()
  {
   return Arrays.asList( "(s)", "(es)" );
  }

 public void CleanUp()
  {
  }
}
