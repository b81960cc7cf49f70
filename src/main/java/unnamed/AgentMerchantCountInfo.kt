package unnamed

/**
 * Counts of an agent's merchants by review status (agent/merchantStat).
 */
data class AgentMerchantCountInfo(
    val total_count: Int = 0,
    val auditing_count: Int = 0,
    val normal_count: Int = 0,
    val hidden_count: Int = 0
)
