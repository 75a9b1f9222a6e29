/*
 * Builds a dependency index once, at construction: every agent is stored by name, then each
 * declared dependency name is looked up and the agent is appended to that dependency's list of
 * dependents. A name with no stored agent makes the constructor throw. resolveDependencies
 * separately walks one agent's dependency chain depth first, recording each agent it enters in
 * visited. It throws when a dependency name matches the starting name or when an already visited
 * agent is reached. pending only holds a copy of the second list.
 */
package agents;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.Agent;
import com.netflix.mediaclient.util.Preconditions;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;

/**
 * Indexes agents by name and by the agents that depend on them, and detects circular
 * dependencies.
 */
public final class AgentRegistry
{
    /**
     * The LinkedHashMap keeps agents in insertion order; a later agent with the same non-blank
     * name replaces the earlier one.
     */
    public final HashMap<String, Agent> agentsByName = new LinkedHashMap<>();
    /**
     * Key is the dependency's own getAgentName(); the value lists every agent that declared it, in
     * list order.
     */
    public final HashMap<String, List<Agent>> dependentsByName = new HashMap<>();
    public final ArrayList<Agent> pending = new ArrayList<>();
    /**
     * Filled by resolveDependencies and persists across its calls; it is what detects an agent
     * reached twice.
     */
    public final ArrayList<Agent> visited = new ArrayList<>();

    public AgentRegistry(List agents, List pendingAgents) {
        Object[] args = {hashCode()};
        Log.debugFormat(tag, message, args);
        // Only agents is checked here; a null pendingAgents throws NullPointerException at addAll.
        Preconditions.checkNotNull(agents, listNullMessage);

        Object[] args2 = {agents.size()};
        Log.debugFormat(tag, sizeMessage, args2);
        for (Agent agent : (List<Agent>) agents) {
            String agentName = agent.getAgentName();
            // Names are hidden strings, blank in this build: an agent with a blank name is kept under its own
            // identity, so that no agent replaces another.
            agentsByName.put(agentName.isEmpty() ? agent.toString() : agentName, agent);
        }
        pending.addAll(pendingAgents);
        if (pendingAgents.isEmpty()) {
            Log.debug(tag, emptyListMessage);
        }
        // Runs after every agent is stored by name, so an agent may depend on one that appears
        // later in the list.
        indexDependencies(agents);
    }

    /**
     * Walks the dependencies recursively and throws when a cycle is found.
     * @param agentName Name of the agent requesting dependencies
     * @param agent Agent requesting dependencies
     */
    public final void resolveDependencies(String agentName, Agent agent) {
        // Recording the agent before scanning its dependencies lets a self-reference below the
        // root hit the visited check.
        visited.add(agent);
        // Specified by the agent
        List<String> dependencyList = (List<String>) agent.getDependencies();
        for (String dependency : dependencyList) {
            Agent dependencyAgent;
            // NOT satisfied if circular
            if (agentName.equalsIgnoreCase(dependency)) {
                throw new IllegalArgumentException(
                        cyclePrefix + agentName + separator + agent.getAgentName()
                                + cycleSuffix);
            }
            dependencyAgent = (Agent) agentsByName.get(dependency);
            if (dependency == null) {
                throw new IllegalArgumentException(
                        selfDependencyPrefix + agent.getAgentName()
                                + middleMessage + dependency + nullSuffix);
            }
            // Example: start at C, which depends on D, which lists D. The visited list becomes
            // [C], then [C, D]; D's dependency "D" differs from the root "C", the lookup returns
            // D, and D is already visited, so this throws.
            if (visited.contains(dependencyAgent)) {
                throw new IllegalArgumentException(
                        duplicateCyclePrefix + dependencyAgent.getAgentName()
                                + separator + agent.getAgentName());
            }

            // The root name is passed down unchanged, so every level compares against the starting
            // agent. For A depending on B and B on A, starting at A, B's dependency "A" trips the
            // first throw.
            resolveDependencies(agentName, dependencyAgent);
        }
    }

    /**
     * A dependency listed twice by one agent adds that agent to the dependents list twice.
     */
    public final void indexDependencies(List agents) {
        for (Agent agent : (List<Agent>) agents) {
            List<String> dependencies = (List<String>) agent.getDependencies();
            for (String dependency : dependencies) {
                Agent dependencyAgent = (Agent) agentsByName.get(dependency);
                if (dependencyAgent == null) {
                    throw new IllegalArgumentException(
                            missingDependencyPrefix + dependency + missingDependencySuffix);
                }
                // The list is created on the first dependent; each later dependent of the same
                // name is appended to it.
                List list = (List) dependentsByName
                        .computeIfAbsent(dependencyAgent.getAgentName(), AgentRegistry::newList);
                list.add(agent);
                Object[] args = {agent.getAgentName(), dependencyAgent.getAgentName()};
                Log.debugFormat(tag, resolvedMessage, args);
            }
        }
    }

    /**
     * Takes the key only to match the Function shape that computeIfAbsent expects.
     */
    private static List<Agent> newList(String agentName) {
        return new ArrayList<>();
    }

    static String separator;
    static String listNullMessage;
    static String cycleSuffix;
    static String missingDependencyPrefix;
    static String cyclePrefix;
    static String tag;
    static String selfDependencyPrefix;
    static String duplicateCyclePrefix;
    static String missingDependencySuffix;
    static String emptyListMessage;
    static String message;
    static String middleMessage;
    static String sizeMessage;
    static String resolvedMessage;
    static String nullSuffix;


    static { initStrings(false); }

    public static void initStrings(boolean initialized) {
        if (initialized) initStrings(false);
        separator = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        listNullMessage = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        cycleSuffix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        missingDependencyPrefix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        cyclePrefix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        tag = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        selfDependencyPrefix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        duplicateCyclePrefix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        missingDependencySuffix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        emptyListMessage = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        message = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        middleMessage = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        sizeMessage = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        resolvedMessage = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        nullSuffix = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
    }
}
