package br.gov.bradebex.esus.handler;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeWidget;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Links follow-up fields to the question they depend on: when a follow-up (the child) is filled
 * in, the question (the parent) is answered for it. The children's VALUE_CHANGED listeners call
 * {@link #slotOnCheckBooleanGroup}; a subclass tells when a field counts as filled
 * ({@link #getSourceFieldValue}) and how a parent takes the answer ({@link #changeTargetFieldValue}).
 */
public abstract class BooleanGroupEventHandler {

	/**
	 * Keyed by identity, not equals(). Two widgets that compare equal are still separate children,
	 * and a lookup needs the very object that was registered.
	 */
	private final Map<Object, List<Object>> parentsOfChild = new IdentityHashMap<Object, List<Object>>();
	/**
	 * Only the key set is ever read, and the stored value is always TRUE.
	 */
	private final Map<Object, Boolean> parentComponents = new IdentityHashMap<Object, Boolean>();

	/**
	 * Registers a question that enables its own follow-ups: it is answered for a child only while
	 * it is enabled.
	 */
	public void addParentComponent(Object parent) {
		parentComponents.put(parent, Boolean.TRUE);
	}

	/**
	 * The child is a follow-up of the parent: filling the child in answers the parent.
	 */
	public void addGroupRelation(Object child, Object parent) {
		List<Object> parents = parentsOfChild.get(child);
		if (parents == null) {
			parents = new ArrayList<Object>();
			parentsOfChild.put(child, parents);
		}
		// There is no duplicate check. Registering the same pair twice makes that parent receive
		// each change twice.
		parents.add(parent);
	}

	/**
	 * Whether the source counts as filled; parentSource is the widget inside the source that
	 * changed, read only when analyzeParentSource is set.
	 */
	public abstract boolean getSourceFieldValue(Object source, Object parentSource, boolean analyzeParentSource, boolean defaultTargetValue);

	public abstract void changeTargetFieldValue(Object target, Boolean fieldValue);

	/**
	 * A target takes an answer only when there is one; a registered parent component only while it
	 * is enabled.
	 */
	protected boolean checkCanEditParentComponent(Object target, Boolean fieldValue) {
		if (target == null || fieldValue == null) {
			return false;
		}
		// Once both arguments are non-null, a target passes whenever it was never registered
		// through addParentComponent or is not a PeWidget.
		return !parentComponents.containsKey(target) || !(target instanceof PeWidget) || ((PeWidget<?>) target).isEnabled();
	}

	/**
	 * A child changed: each of its parents takes the answer the child's value gives.
	 */
	public void slotOnCheckBooleanGroup(PeEventObject event) {
		Object source = event.getSource();
		// Events from objects never registered as children are ignored.
		List<Object> parents = parentsOfChild.get(source);
		if (parents == null) {
			return;
		}
		// The child's value is read once, with no parentSource. The same answer then goes to every
		// parent in the order they were registered.
		boolean filled = getSourceFieldValue(source, null, false, false);
		for (Object parent : parents) {
			changeTargetFieldValue(parent, filled);
		}
	}
}
