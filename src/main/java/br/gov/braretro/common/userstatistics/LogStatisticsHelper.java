package br.gov.braretro.common.userstatistics;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Registro das estatísticas de uso num logger, uma linha por registro com a categoria e os
 * valores:
 *
 * <pre>
 * logStatistics.log(logger).category(NAVEGACAO).values().put("path", p).end().logger();
 * </pre>
 */
public final class LogStatisticsHelper {

	public static final LogStatisticsHelper logStatistics = new LogStatisticsHelper();

	private LogStatisticsHelper() {
	}

	public boolean isEnabled(Logger logger) {
		return logger.isInfoEnabled();
	}

	public Registro log(Logger logger) {
		return new Registro(logger);
	}

	/**
	 * Um registro em montagem; {@link #logger()} o escreve.
	 */
	public static final class Registro {

		private final Logger logger;
		private LogStatisticsCategory category;
		private final Valores valores = new Valores(this);

		private Registro(Logger logger) {
			this.logger = logger;
		}

		public Registro category(LogStatisticsCategory category) {
			this.category = category;
			return this;
		}

		public Valores values() {
			return valores;
		}

		/**
		 * Escreve o registro e devolve o logger.
		 */
		public Logger logger() {
			logger.info("[estatistica] {} {}", category, valores.valores);
			return logger;
		}
	}

	/**
	 * Os valores de um registro, na ordem em que foram postos.
	 */
	public static final class Valores {

		private final Registro registro;
		private final Map<String, Object> valores = new LinkedHashMap<String, Object>();

		private Valores(Registro registro) {
			this.registro = registro;
		}

		public Valores put(String nome, Object valor) {
			valores.put(nome, valor);
			return this;
		}

		public Registro end() {
			return registro;
		}
	}
}
