/*
 * Logs a user in through a remote repository and, only when that succeeds, saves the returned user
 * through a local repository before reporting success. Failures are reduced to a message string,
 * except a multi-client error, which is converted into a list of Client id and name pairs so the
 * caller can ask which client to use.
 */
package com.jalnono.main.login;

import com.jalnono.eccore.interfaces.IListDTO;
import com.jalnono.eccore.interfaces.IRepositoryResponse;
import com.jalnono.eccore.interfaces.IUserRepository;
import com.jalnono.eccore.model.ECError;
import com.jalnono.eccore.model.MulticlientError;
import com.jalnono.eccore.model.User;
import com.jalnono.eccore.model.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LoginUseCase {

    private final IUserRepository<User> localRepository;
    private final IUserRepository<User> remoteRepository;

    public LoginUseCase(IUserRepository<User> remoteRepository, IUserRepository<User> localRepository) {
        this.remoteRepository = remoteRepository;
        this.localRepository = localRepository;
    }

    /**
     * clientId may be null, as LoginPresenter's one-argument login passes it.
     */
    public void execute(String email, String password, String clientId, Callback callback) {

        this.remoteRepository.login(
            email,
            password,
            clientId,
            new IUserRepository.LoginCallback() {
                @Override
                public void onFailure(ECError error) {
                    // Each client is copied into this class's own Client type, so callers need no
                    // MulticlientError; an empty client list still goes to
                    // onFailureDueToMultipleClient.
                    if (error instanceof MulticlientError) {
                        MulticlientError err = (MulticlientError) error;

                        List<Client> clients = new ArrayList<>();
                        for (MulticlientError.Client client : err.getClients()) {
                            clients.add(new Client(client.getId(), client.getName()));
                        }

                        callback.onFailureDueToMultipleClient(clients);
                    } else {
                        callback.onFailure(error.getMsg());
                    }

                }

                @Override
                public void onSuccess(UserInfo userInfo) {
                    // Success is reported only after the local save responds, and a save error
                    // becomes an ordinary onFailure even though the remote login worked.
                    localRepository.saveUser(userInfo, new IRepositoryResponse() {
                        @Override
                        public void onResponse(Object response, int responseCode) {
                            callback.onSuccess(userInfo);
                        }

                        @Override
                        public void onError(String error) {
                            callback.onFailure(error);
                        }
                    });
                }
            }
        );
    }

    /**
     * Implemented by LoginPresenter, which dismisses its progress bar in each method.
     */
    public interface Callback {
        public void onSuccess(UserInfo userInfo);

        public void onFailure(String error);

        public void onFailureDueToMultipleClient(List<Client> clients);
    }

    /**
     * Immutable id and name of one selectable client.
     */
    public static final class Client implements Serializable {

        private final String id;
        private final String name;

        public Client(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Wraps a client list for IListDTO consumers; getListOfObjects ignores its class argument and
     * returns the list, which is null until setAttendees is called.
     */
    public static class ListClientDTO implements Serializable, IListDTO {
        ArrayList<Client> clients;

        public ArrayList<Client> getClients() {
            return this.clients;
        }

        @Override
        public HashMap getHashOfObjects(Class c) {
            return null;
        }

        @Override
        public ArrayList getListOfObjects(Class c) {
            return this.getClients();
        }

        /**
         * Sets the list returned by getClients and getListOfObjects.
         */
        public void setAttendees(ArrayList<Client> clients) {
            this.clients = clients;
        }
    }
}
