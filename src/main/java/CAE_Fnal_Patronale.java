/**
 * Supplies the patronal FNAL rate and assiette codes to the capped calculation in
 * CAE_Fnal_Plafonnee.
 */
public class CAE_Fnal_Patronale extends CAE_Fnal_Plafonnee {
	private static String TAUX = "TXFNCAEP";
	private static String TAUX_ASSIETTE = "ASFNCAEP";

	public CAE_Fnal_Patronale() {
		super();
	}

	@Override
	protected String codeTaux() {
		return TAUX;
	}

	@Override
	protected String codeTauxAssiette() {
		return TAUX_ASSIETTE;
	}

}
