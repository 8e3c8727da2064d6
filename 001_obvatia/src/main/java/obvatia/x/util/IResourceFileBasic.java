package obvatia.x.util;

/**
 * INTERFACE mit String-Konstanten der Ressource-Properties-Datei(en). 
 * Bei Bedarf, weitere Resource-Files hier hinterlegen, um leicht spaeter drauf zugreifen zu koennen. 
 */
public interface IResourceFileBasic
{
	/**
	 * Each value is a resource bundle base name and must match the name of its properties file.
	 */
	public static final String GENERAL = "WebClientX_General_Res";
	public static final String RESIDENTIAL_DELIVERY = "WebClient_ResidentialDelivery_Res";
	public static final String MY_UNIFORM_ASSISTANT = "WebClient_MyUniformeAssistant_Res";
}
