/**
 * Supplies the TXFNALTP rate and ASFNALTP assiette codes that CAE_Fnal_Plafonnee uses for its
 * capped FNAL calculation.
 */
public class CAE_Fnal_Totalite_Plafonnee extends CAE_Fnal_Plafonnee {
	private static String TAUX = "TXFNALTP";
	private static String TAUX_ASSIETTE = "ASFNALTP";

	public CAE_Fnal_Totalite_Plafonnee() {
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
