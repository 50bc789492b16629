// Stand-in for the imported library's LexItem, written from this project's callers; not the library.
package gov.nih.nlm.nls.lvg.Lib;

public class LexItem
{
 private String sourceTerm;
 private String targetTerm;

 /**
  * The target starts as the source, until a flow sets a changed one.
  */
 public LexItem( String sourceTerm )
  {
   this.sourceTerm = sourceTerm;
   this.targetTerm = sourceTerm;
  }

 public static LexItem TargetToSource( LexItem lexItem )
  {
   return new LexItem( lexItem.GetTargetTerm() );
  }

 public String GetSourceTerm()
  {
   return sourceTerm;
  }

 public String GetTargetTerm()
  {
   return targetTerm;
  }

 public void SetTargetTerm( String targetTerm )
  {
   this.targetTerm = targetTerm;
  }
}
