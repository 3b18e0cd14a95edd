package br.gov.braretro.common.userstatistics;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Logging of usage statistics to a logger, one line per record with the category and the
 * values:
 *
 * <pre>
 * logStatistics.log(logger).category(NAVEGACAO).values().put("path", p).end().logger();
 * </pre>
 */
public final class LogStatisticsHelper {

	/**
	 * One shared instance with no state; each log call starts a new Registro, so records built at
	 * the same time do not mix.
	 */
	public static final LogStatisticsHelper logStatistics = new LogStatisticsHelper();

	private LogStatisticsHelper() {
	}

	public boolean isEnabled(Logger logger) {
		// Same level that logger() writes at; checking it first lets callers skip building the
		// values.
		return logger.isInfoEnabled();
	}

	public Registro log(Logger logger) {
		return new Registro(logger);
	}

	/**
	 * A record being built; {@link #logger()} writes it.
	 */
	public static final class Registro {

		private final Logger logger;
		private LogStatisticsCategory category;
		/**
		 * Created with the record, so values() always returns the same Valores and end() leads
		 * back to this record.
		 */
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
		 * Writes the record and returns the logger.
		 */
		public Logger logger() {
			// Nothing is written before this call; a category never set prints as null, and the
			// values print in the map's own form, e.g. {path=x}.
			logger.info("[estatistica] {} {}", category, valores.valores);
			return logger;
		}
	}

	/**
	 * The values of a record, in the order they were put.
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
