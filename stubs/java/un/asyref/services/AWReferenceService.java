// Stand-in for ASYCUDA World's un.asyref.services.AWReferenceService: the reference services, here the tariff's.
package un.asyref.services;

import un.asyref.services.spi.AWTariffVerifier;

public final class AWReferenceService {

	private static final AWReferenceService INSTANCE = new AWReferenceService();

	private final AWTariffVerifier tariffVerifier = new AWTariffVerifier();

	private AWReferenceService() {
	}

	public static AWReferenceService getInstance() {
		return INSTANCE;
	}

	public AWTariffVerifier getTariffVerifier() {
		return tariffVerifier;
	}
}
