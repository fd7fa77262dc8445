package OCA.OCAdbdll;

/**
 * Object reference to a DbDLL server. It declares no operations: the helper only moves references.
 */
public interface DbDLL extends com.dranetor.thirdparty.org.omg.CORBA.Object
{
}
