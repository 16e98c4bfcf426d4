/*
 * Registers the realmobsize command, with alias rms, through Paper's lifecycle command event. The
 * bare command, gated by rms.command, prints a credit line. The reload subcommand, gated by
 * rms.command.reload, starts an asynchronous reload of the configuration loader and reports the
 * outcome to the sender when the future completes.
 */
package io.github.braririo.realmobsize.commands;

import io.github.braririo.realmobsize.RealMobSize;
import io.papermc.paper.command.brigadier.CommandSourceStack;
import io.papermc.paper.command.brigadier.Commands;
import io.papermc.paper.plugin.lifecycle.event.handler.LifecycleEventHandler;
import io.papermc.paper.plugin.lifecycle.event.registrar.ReloadableRegistrarEvent;

import java.util.List;

import org.jspecify.annotations.NullMarked;

@NullMarked
public record RealMobSizeCommand(RealMobSize plugin) implements LifecycleEventHandler<ReloadableRegistrarEvent<Commands>> {

    @Override
    public void run(final ReloadableRegistrarEvent<Commands> event) {
        event.registrar().register(plugin.getPluginMeta(), Commands.literal("realmobsize")
                .requires(src -> src.getSender().hasPermission("rms.command"))
                .executes(ctx -> {
                    ctx.getSource().getSender().sendRichMessage("<gradient:#c94b4b:#4b134f>RealMobSize <b><dark_gray>|</b> <white>by <gold>mobsmith");
                    return 1;
                }).then(Commands.literal("reload")
                        .requires(src -> src.getSender().hasPermission("rms.command.reload"))
                        .executes(ctx -> {
                            // Captured before reloading because a failed reload leaves this
                            // configuration in place, so its failure message is the one still in
                            // effect.
                            var previousConfiguration = plugin.configLoader().instance();

                            plugin.configLoader().reload()
                                    .whenComplete((configuration, e) -> {
                                        var sender = ctx.getSource().getSender();
                                        if (e != null) {
                                            sender.sendRichMessage(previousConfiguration.messages().failedToReload());
                                        } else {
                                            sender.sendRichMessage(configuration.messages().successfullyReloaded());
                                        }
                                    });

                            // Returns success right away, before the reload has finished; the
                            // actual result is reported only by the callback above.
                            return 1;
                        })
                ).build(),
                "RealMobSize Command", List.of("rms"));
    }
}
